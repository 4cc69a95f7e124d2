/*
 * Tests CompassQiblaActivity under Robolectric, covering several areas: the Qibla bearing computed
 * from a last-known GPS fix or from a picked city, the dial and arrow turned by fake sensor
 * events, dial and theme choices, shortcut buttons, drawer items and back navigation. Every test
 * opens the screen through start, which plants the GPS fix before the activity is built. The After
 * hook destroys whatever controller is still left. The bearing is read from the preference key the
 * activity writes, and -1 there means no bearing was stored.
 */
package com.renteren.main.compass_noads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;

import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassQiblaActivityTest {
    /**
     * Latitude at index 0 and longitude at index 1, in degrees, as start expects.
     */
    private static final double[] MARDAN = {34.1989, 72.0231};
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start and set back to null by a test that destroys the screen itself, so the After
     * hook does not destroy it a second time.
     */
    private ActivityController<CompassQiblaActivity> controller;

    /** Opens the compass as the hub does, with the phone's last GPS fix at the position. */
    private CompassQiblaActivity start(double[] position) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(position[0]);
        fix.setLongitude(position[1]);
        // The fix is planted before the activity is built, so it is already in place when setup
        // runs.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        controller = Robolectric.buildActivity(CompassQiblaActivity.class,
                new Intent(context, CompassQiblaActivity.class).putExtra("name", "kalmas")).setup();
        idle();
        shadowOf(controller.get()).clearNextStartedActivities();   // the location permission request
        return controller.get();
    }

    @After
    public void stop() {
        // A test that has already destroyed its screen leaves controller null.
        if (controller == null) return;
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float bearing() {
        // The default -1 comes back when kiblat_derajat was never written, and the no-position
        // test relies on that.
        return context.getSharedPreferences("", 0).getFloat("kiblat_derajat", -1);
    }

    private int res(String name, String type) {
        // Looks up a resource id by name and type, so numbered names such as dial1 to dial8 can be
        // built in a loop; an unknown name gives 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static int shown(ImageView view) {
        // Identifies the shown image by the resource id its drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent next() {
        // Removes and returns the next started activity, or null when nothing more was started.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void qiblaBearingFromTheLivePositionIsStoredShownAndToasted() {
        CompassQiblaActivity activity = start(new double[]{-34.6037, -58.3816});   // Buenos Aires: south and west

        // The expected bearing for that fix, within 0.05 degrees.
        assertEquals(76.3, bearing(), 0.05);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_image_qiblat).getVisibility());
        // The expected text is built from the stored float's own string form, so the toast and the
        // preference must carry the same value.
        assertEquals("Qibla direction: " + bearing() + " degrees from north", ShadowToast.getTextOfLatestToast());
        // the user then allows location, and the arrow stays
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting permission must not hide an arrow that is already shown.
        assertEquals(View.VISIBLE, activity.qiblaArrow.getVisibility());
    }

    @Test
    public void withNoPositionTheArrowStaysHiddenAndNoBearingIsStored() {
        // A fix at 0, 0 is treated as no position: a location exists, but no bearing is computed
        // from it.
        CompassQiblaActivity activity = start(new double[]{0, 0});

        assertEquals(View.GONE, activity.qiblaArrow.getVisibility());
        // With a delta of zero, the default -1 must come back unchanged.
        assertEquals(-1, bearing(), 0);
        // No toast at all appears when there is no bearing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sensorsTurnTheDialAndTheArrowUntilTheScreenStops() {
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // Both sensors are added before start, so the activity finds them when it registers its
        // listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        CompassQiblaActivity activity = start(MARDAN);

        // lying flat, with magnetic north on the phone's left: it faces east (azimuth 90)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        // An orientation needs both readings, so the rotations are checked only after the second
        // event.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[]{-30, 0, -40}).build());
        // The dial turns against the azimuth, so 90 becomes -90, within 0.5 degrees.
        assertEquals(-90, activity.dialImage.getRotation(), 0.5);
        // The arrow adds the stored bearing to the dial's turn; a bearing of 255, for example,
        // would put it at 165.
        assertEquals(bearing() - 90, activity.qiblaArrow.getRotation(), 0.5);

        controller.pause().stop();
        // compassSensor is the listener given to the sensor manager, and stopping the screen must
        // unregister it.
        assertFalse(sensors.hasListener(activity.compassSensor));
    }

    @Test
    public void dialsThemesAndShortcutsSetTheDialOrOpenTheirScreens() {
        CompassQiblaActivity activity = start(MARDAN);
        // Each dial button dialn shows drawable dn and also stores it in the static
        // QiblaActivity.dialImageRes, which the hub later shows.
        for (int n = 1; n <= 8; n++) {
            activity.findViewById(res("dial" + n, "id")).performClick();
            assertEquals(res("d" + n, "drawable"), shown(activity.dialImage));
            assertEquals(res("d" + n, "drawable"), QiblaActivity.dialImageRes);
        }
        for (int n = 1; n <= 18; n++) {   // R1..R9 pair d1..d9 with arrow 11, R10..R18 with arrow 22
            activity.findViewById(R.id.see).performClick();
            // The theme dialog is opened again for each pick, because a pick closes it.
            idle();
            Dialog themes = ShadowDialog.getLatestDialog();
            themes.findViewById(res("R" + n, "id")).performClick();
            // (n - 1) % 9 + 1 keeps 1 to 9 as they are and maps 10 to 18 back onto 1 to 9; R14,
            // for example, gives 13 % 9 + 1 = 5, so d5.
            assertEquals(res("d" + ((n - 1) % 9 + 1), "drawable"), shown(activity.dialImage));
            assertEquals(n <= 9 ? R.drawable.qibla_arrow11 : R.drawable.qibla_arrow22, shown(activity.qiblaArrow));
            assertFalse(themes.isShowing());
        }
        // Each row pairs a shortcut button with the screen it must start.
        Object[][] shortcuts = {{R.id.button1, QiblaActivity.class}, {R.id.myButton1, quran.class}, {R.id.myButton2, Main2Activity.class},
                {R.id.myButton3, KalmasActivity.class}, {R.id.myButton4, SalahhMain2Activity.class}, {R.id.myButton5, WuduStepActivity.class}};
        for (Object[] shortcut : shortcuts) {
            activity.findViewById((Integer) shortcut[0]).performClick();
            Intent next = next();
            assertEquals(((Class<?>) shortcut[1]).getName(), next.getComponent().getClassName());
            // The prayer shortcut must also pass name "pray".
            if (shortcut[1] == Main2Activity.class) assertEquals("pray", next.getStringExtra("name"));
        }
    }

    @Test
    public void locationDialogPicksACityThatRecomputesTheBearing() throws Exception {
        // Two cities are planted as the offline city list: a size, then one record per index with
        // fields split by %: name, country, latitude, longitude, UTC offset and zone id.
        context.getSharedPreferences("pref_city_info", 0).edit().putInt("pref_size", 2)
                .putString("cities_info_0", "Tehran%Iran%35.6892%51.389%+03:30%Asia/Tehran")
                .putString("cities_info_1", "Mardan%Pakistan%34.1989%72.0231%+05:00%Asia/Karachi").commit();
        // The active network is reported as disconnected, so the current-location request must end
        // in the no-internet message.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        CompassQiblaActivity activity = start(MARDAN);

        activity.findViewById(R.id.Rel1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgMarker).performClick();
        assertEquals("No internet connection!", ((TextView) dialog.findViewById(R.id.tvCurrentLocDisplay)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.locationn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvManualLocation).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();   // nothing typed yet
        // An empty city gives a toast and keeps the dialog open.
        assertTrue(ShadowToast.showedToast(context.getString(R.string.enter_city_name)));
        assertTrue(dialog.isShowing());
        AutoCompleteTextView city = dialog.findViewById(R.id.tv_auto_complete_text);
        city.setText("Teh");
        for (int i = 0; i < 250 && city.getAdapter().getCount() != 1; i++) {   // the filter runs on its own thread
            Thread.sleep(20);
            idle();
        }
        // The drop-down is forced open so its first row can be clicked through the popup.
        city.showDropDown();
        idle();
        // Row 0 is the single match, Tehran.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        dialog.findViewById(R.id.btn_ok).performClick();
        FutureTask<Void> lookupsDone = new FutureTask<>(() -> null);   // QiblaLookupTask posts from the background
        AsyncTask.SERIAL_EXECUTOR.execute(lookupsDone);
        // The FutureTask queues on AsyncTask's serial executor behind the lookup, so get blocks
        // until everything queued before it has run.
        lookupsDone.get();
        // Idling then delivers the results the lookup posted to the main looper.
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("Tehran", ((TextView) activity.findViewById(R.id.loc_text)).getText().toString());
        assertEquals("3.5", context.getSharedPreferences("pref_offline_data_prayer", 0).getString("timeZone", null));   // +03:30
        // The bearing from Tehran's coordinates, within 0.05 degrees.
        assertEquals(218.4, bearing(), 0.05);
        assertEquals("Qibla direction: " + bearing() + " degrees from north", ShadowToast.getTextOfLatestToast());

        // the arrow's turn ends and restarts the update timer, which is cancelled with the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The restarted timer exists as a live Timer object.
        assertNotNull(activity.updateTimer);
        controller.pause().stop().destroy();
        // Cleared so the After hook does not destroy the screen a second time.
        controller = null;
        // A java.util.Timer throws IllegalStateException when a task is scheduled after it is
        // cancelled, so this shows that destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> activity.updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void aCityChosenInTheSettingsTurnsGpsOff() {
        start(MARDAN);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // GPS is turned on first, so the change below has something to undo.
        settings.edit().putBoolean(context.getString(R.string.gps_pref_key), true).commit();
        // The activity is still alive, and no other call comes between this write and the check,
        // so the activity's response to it is what turns GPS off.
        settings.edit().putString(context.getString(R.string.state_location_pref_key), "1").commit();
        assertFalse(settings.getBoolean(context.getString(R.string.gps_pref_key), true));
    }

    @Test
    public void drawerItemsDoWhatTheirCodeSaysAndBackOpensTheHub() {
        CompassQiblaActivity activity = start(MARDAN);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Each row pairs a menu item with the expected result: a class name for a screen, an
        // action for an intent without a component, or null where nothing is started.
        Object[][] items = {{R.id.Home, QiblaActivity.class.getName()}, {R.id.Quran, quran.class.getName()},
                {R.id.Namaz, Main2Activity.class.getName()}, {R.id.Six_kalma, KalmasActivity.class.getName()},
                {R.id.Salah, SalahhMain2Activity.class.getName()}, {R.id.Wudu, WuduStepActivity.class.getName()},
                {R.id.Dua, DuainListActivity.class.getName()}, {R.id.Urdu, null}, {R.id.English, null},
                {R.id.nav_share, Intent.ACTION_SEND}, {R.id.nav_send, Intent.ACTION_VIEW}, {R.id.More, Intent.ACTION_VIEW}};
        for (Object[] item : items) {
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = next();
            // The nested conditional turns the popped intent into the same kind of value as the
            // row: null, a class name or an action.
            assertEquals(item[1], next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }

        activity.onBackPressed();
        Intent back = next();
        assertEquals(QiblaActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP is tested through a mask, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);   // the hub below comes back
        // Back also finishes the compass screen itself.
        assertTrue(activity.isFinishing());
    }
}
