/*
 * Robolectric tests of MySplashActivity's start. On setup it must start DatabaseService, request
 * fine and coarse location, show the spinner and hide Get Started. When interstitial loading gives
 * up, the spinner hides and the button shows; the button opens QiblaActivity and finishes the
 * splash. Denying both permissions shows a toast and finishes the splash.
 */
package com.renteren.main.xoredge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.parityzone.findqibladirection.R;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.service.DatabaseService;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySplashActivityTest {

    @Test
    public void splashStartsImportAsksLocationThenGetStartedOpensTheHub() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        View button = splash.findViewById(R.id.btn_get_started);

        // The first service started since launch must be DatabaseService.
        assertEquals(DatabaseService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Both permissions must be asked for in one request, fine before coarse.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        // no interstitial ever loads: the polling ends, the spinner goes and Get Started shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, splash.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(2, splash.retryCount); // both loads (create, resume) ended in onAdFailed

        button.performClick();
        // The click's work may be posted, so idling lets the started activity and finish() be
        // recorded before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QiblaActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedLocationClosesTheSplash() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // The same permission array the splash requested is passed back with request code 1, each
        // entry denied.
        splash.onRequestPermissionsResult(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("Location permission is required for this app to work properly", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
