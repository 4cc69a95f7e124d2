/*
 * Starts the Flutter host MainActivity under Robolectric and checks the Google Mobile Ads plugin's
 * factory map for the activity's engine. Three native ad factories must be registered under fixed
 * names, and each must be built with the activity as its context. The test then runs the activity
 * to destroy and checks that the map for the same engine is empty, so the factories last only as
 * long as the activity.
 */
package com.example.new_qiblafinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import q2.ListTileMedium2Handler;
import q2.ListTileMediumHandler;
import q2.SmallListTileHandler;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void registersTheThreeNativeAdFactoriesWhileItLives() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FlutterEngine engine = activity.flutterEngine;
        // The static map is keyed by engine, so the entry read here belongs to this activity's own
        // engine.
        Map<String, GoogleMobileAdsPlugin.NativeAdFactory> factories = GoogleMobileAdsPlugin.factories.get(engine);
        assertEquals(Set.of("smallListTile", "listTileMedium", "listTileMedium2"), factories.keySet());
        // assertSame checks identity, so each handler must hold this very activity and not some
        // other context.
        assertSame(activity, ((SmallListTileHandler) factories.get("smallListTile")).context);
        assertSame(activity, ((ListTileMediumHandler) factories.get("listTileMedium")).context);
        assertSame(activity, ((ListTileMedium2Handler) factories.get("listTileMedium2")).context);

        controller.pause().stop().destroy();
        // The engine saved before destroy is looked up again, and its map must now hold no
        // factories.
        assertTrue(GoogleMobileAdsPlugin.factories.get(engine).isEmpty());
    }
}
