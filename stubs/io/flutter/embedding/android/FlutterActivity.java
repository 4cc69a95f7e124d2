/*
 * Stand-in for Flutter's FlutterActivity (the Flutter embedding is not served): it makes an engine
 * on create, lets the subclass configure it, and lets it clean up on destroy. There are no
 * generated plugins here, so the base hooks only log.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(flutterEngine);
        flutterEngine = null;
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Log.v("FlutterActivity", "Configuring the engine; no generated plugins to register.");
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        Log.v("FlutterActivity", "Cleaning up the engine.");
    }

    public Context getContext() {
        return this;
    }
}
