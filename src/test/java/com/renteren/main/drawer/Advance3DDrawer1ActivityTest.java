/*
 * Robolectric tests of the qibla drawer screen. Each test builds the activity through its
 * lifecycle, then checks the stored bearing, the two status texts, the qibla image's visibility
 * and what the screen starts. allowedAtMardan grants both location permissions and plants a last
 * known GPS fix on the shadow LocationManager. It has to run before the activity reads the fix:
 * before start() in the first test, and before the permission callback in the second. start() sets
 * the controller field and stop() tears it down after each test, so every test must call start().
 */
package com.renteren.main.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;
import com.renteren.main.quran.quran;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Advance3DDrawer1ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Advance3DDrawer1Activity> controller;

    /**
     * setup() drives the activity through create, start, resume and visible. Idling the main
     * looper afterwards runs work posted during those steps before any view is read.
     */
    private Advance3DDrawer1Activity start() {
        controller = Robolectric.buildActivity(Advance3DDrawer1Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void stop() {
        // Tears the activity down in lifecycle order and needs the controller that start() set.
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** Location allowed, with the phone's last GPS fix at Mardan. */
    private void allowedAtMardan() {
        // Both permissions are granted on the shadow application, so permission checks inside the
        // activity see them without a system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location mardan = new Location(LocationManager.GPS_PROVIDER);
        mardan.setLatitude(34.1989);
        mardan.setLongitude(72.0231);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, mardan);
    }

    @Test
    public void withPermissionAndAFixItShowsBearingAndPositionOpensTheQuranAndSwitchesDials() {
        allowedAtMardan();
        Advance3DDrawer1Activity activity = start();

        // Reads back the bearing the activity saved under "kiblat_derajat". The default of -1
        // marks a missing key, which would fail the 0.05 tolerance below.
        float bearing = app.getSharedPreferences("", 0).getFloat("kiblat_derajat", -1);
        assertEquals(254.2, bearing, 0.05);
        // The top text embeds the float as Java formats it, so the expected string uses the stored
        // value rather than the literal 254.2.
        assertEquals("Qibla direction: " + bearing + " degrees from north", text(R.id.teks_atas));
        assertEquals("Your location:\nLat: 34.1989 Long: 72.0231", text(R.id.teks_bawah));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_image_qiblat).getVisibility());
        // Setup alone leads the screen to start the quran list, which is the first activity it
        // starts.
        assertEquals(quran.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // For n from 1 to 7, the view named "dial"+n is clicked and the main dial image must have
        // been created from drawable "d"+n. For example, dial3 gives d3. getIdentifier returns 0
        // for an unknown name.
        for (int n = 1; n <= 7; n++) {
            activity.findViewById(app.getResources().getIdentifier("dial" + n, "id", app.getPackageName())).performClick();
            assertEquals(app.getResources().getIdentifier("d" + n, "drawable", app.getPackageName()),
                    shadowOf(((ImageView) activity.findViewById(R.id.main_image_dial)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void withoutPermissionItAsksForItHasNoFixShowsTheBearingOnGrantAndClosesOnDenial() {
        Advance3DDrawer1Activity activity = start();

        // With no permission granted at start, the activity requests at least fine location.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // the refresh at the end of onCreate runs without a fix and replaces the permission text
        assertEquals(app.getString(R.string.location_not_ready), text(R.id.teks_atas));
        assertEquals(app.getString(R.string.location_not_ready), text(R.id.teks_bawah));
        assertEquals(View.GONE, activity.findViewById(R.id.main_image_qiblat).getVisibility());

        // the user allows location: the bearing comes at once
        allowedAtMardan();
        // Request code 1 is passed directly. Because the fix is planted first, the grant leads
        // straight to a computed and saved bearing with no new lifecycle pass.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(254.2, app.getSharedPreferences("", 0).getFloat("kiblat_derajat", -1), 0.05);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_image_qiblat).getVisibility());

        // A denied result shows the permission-required toast and finishes the activity.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.toast_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
