/*
 * Hosts the Flutter app, registers three native ad factories with the Google Mobile Ads plugin
 * under string IDs when the engine is configured, and unregisters the same IDs at cleanup.
 */
package com.example.new_qiblafinder;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import q2.ListTileMedium2Handler;
import q2.ListTileMediumHandler;
import q2.SmallListTileHandler;

public final class MainActivity extends FlutterActivity {
   @Override
   public void configureFlutterEngine(FlutterEngine flutterEngine) {
      // Calling super first lets the engine's plugins attach before any factory is registered with
      // them.
      super.configureFlutterEngine(flutterEngine);
      // Dart code asks for a native ad by this ID, so the strings must match there.
      GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, "smallListTile", new SmallListTileHandler(this.getContext()));
      GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, "listTileMedium", new ListTileMediumHandler(this.getContext()));
      GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, "listTileMedium2", new ListTileMedium2Handler(this.getContext()));
   }

   @Override
   public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
      super.cleanUpFlutterEngine(flutterEngine);
      // Uses the same three IDs as registration, releasing each factory with the engine.
      GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "smallListTile");
      GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "listTileMedium");
      GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "listTileMedium2");
   }
}
