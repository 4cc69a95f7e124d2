/*
 * Stand-in for the Flutter Mobile Ads plugin (not served): its registry of native ad factories,
 * kept by id for each engine.
 */
package io.flutter.plugins.googlemobileads;

import android.util.Log;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class GoogleMobileAdsPlugin {

    /**
     * Stand-in for the plugin's NativeAdFactory: builds the view of a native ad. The Mobile Ads
     * NativeAd is not served either, so the ad comes as its assets by name ("headline", "body",
     * "callToAction").
     */
    public interface NativeAdFactory {
        View createNativeAd(Map<String, Object> nativeAd, Map<String, Object> customOptions);
    }

    /** The registered factories of each engine, by factory id. */
    public static final Map<FlutterEngine, Map<String, NativeAdFactory>> factories = new WeakHashMap<>();

    /** Registers the factory under the id; false when the id is taken for that engine. */
    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        Map<String, NativeAdFactory> byId = factories.get(engine);
        if (byId == null) {
            byId = new HashMap<>();
            factories.put(engine, byId);
        }
        if (byId.containsKey(factoryId)) {
            Log.e("GoogleMobileAdsPlugin", "A NativeAdFactory with the following factoryId already exists: " + factoryId);
            return false;
        }
        byId.put(factoryId, factory);
        return true;
    }

    /** Removes the engine's factory with that id and returns it, or null when there is none. */
    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        Map<String, NativeAdFactory> byId = factories.get(engine);
        return byId == null ? null : byId.remove(factoryId);
    }
}
