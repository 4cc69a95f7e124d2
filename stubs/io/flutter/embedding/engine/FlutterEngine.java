/*
 * Stand-in for Flutter's FlutterEngine (the Flutter embedding is not served). There is no Dart
 * runtime here; the engine only keeps the context it was made for.
 */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {

    public final Context context;

    public FlutterEngine(Context context) {
        this.context = context;
    }
}
