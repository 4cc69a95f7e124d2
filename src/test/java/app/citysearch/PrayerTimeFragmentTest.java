/*
 * Robolectric tests of PrayerTimeFragment inside Main2Activity opened with the "pray" extra. Each
 * test moves the clock with clockAt, opens the screen with open(), checks the shown times against
 * a PrayerCalculator run for today with the same place, zone and Asr method, and checks the
 * highlighted row and countdown with current(). The city comes from stored preferences, a default
 * when none is stored, a location update named by a shadowed Geocoder, or the name search in the
 * place dialog. After each test restore() undoes the shared state.
 */
package app.citysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.parityzone.findqibladirection.R;
import com.renteren.main.service.DatabaseService;
import com.renteren.main.xoredge.main.Main2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prayer.PrayerCalculator;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeFragmentTest {

    /**
     * Saved before any test changes it, since clockAt replaces the JVM-wide default, which would
     * otherwise leak into later tests.
     */
    final TimeZone zone = TimeZone.getDefault();
    final Context context = RuntimeEnvironment.getApplication();
    ActivityController<Main2Activity> controller;

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // madhab is static, so a method chosen in one test would otherwise carry into the next.
        PrayerTimeFragment.madhab = "";
        // Destroys only the activity open() built last; a test that opens the screen twice
        // destroys the first one itself.
        controller.pause().stop().destroy();
    }

    /** Sets the default zone so that its clock reads hour:minute now (the seconds run on). */
    static void clockAt(int hour, int minute) {
        long day = 86400000L;
        // now % day is the UTC time of day, so the offset is the wanted time minus it, wrapped
        // into [0, day): with UTC at 10:00 and 13:30 wanted it is +3:30; with UTC at 20:00 and
        // 02:00 wanted, -18 h wraps to +6 h.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod((hour * 60 + minute) * 60000L - System.currentTimeMillis() % day, day), "test"));
    }

    PrayerTimeFragment open() {
        Intent intent = new Intent(context, Main2Activity.class).putExtra("name", "pray");
        controller = Robolectric.buildActivity(Main2Activity.class, intent).setup();
        // Idles again so work the fragment posts during setup has run before the tests read its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return (PrayerTimeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container1);
    }

    /** Checks that the six rows show the calculator's times for today at the place. */
    static void showsTimes(PrayerTimeFragment f, double lat, double lng, double zone, int asrMethod) {
        PrayerCalculator calculator = new PrayerCalculator();
        calculator.asrMethod = asrMethod;
        List<String> t = calculator.getPrayerTimes(Calendar.getInstance(), lat, lng, zone);
        // The fifth of the seven computed times has no row here, so its slot is null and skipped;
        // every other row must match exactly.
        TextView[] views = {f.fajrView, f.sunriseView, f.dhuhrView, f.asrView, null, f.maghribView, f.ishaView};
        for (int i = 0; i < 7; i++) if (views[i] != null) assertEquals(t.get(i), views[i].getText().toString());
    }

    static long minutes(CharSequence time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Parsed in UTC, the epoch time is only the time of day: "01:45 PM" gives 825 minutes.
        return format.parse(time.toString()).getTime() / 60000;
    }

    /** Checks the highlighted row and that the countdown runs to next (within a minute). */
    static void current(PrayerTimeFragment f, View row, CharSequence next) throws Exception {
        Calendar now = Calendar.getInstance();
        // Minutes from now to next, wrapped over midnight: next at 04:14 (254) seen at 23:00
        // (1380) gives -1126, which floorMod turns into 314.
        long left = Math.floorMod(minutes(next) - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE), 1440);
        // Lets posted UI updates run before the rows and the countdown are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (View r : new View[]{f.fajrLayout, f.dhuhrLayout, f.asrLayout, f.maghribLayout, f.ishaLayout}) {
            // Only the expected row may carry the selected background; sunrise has no layout in
            // this list, so it is never checked.
            assertEquals(r == row ? R.drawable.bg_recyclerview_selected : R.drawable.bg_recyclerview,
                    shadowOf(r.getBackground()).getCreatedFromResId());
        }
        String[] shown = f.timeLeftView.getText().toString().split(":");
        long seconds = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
        // The shown h:m:s is compared with the whole-minute estimate within 60 seconds, since the
        // seconds keep running.
        assertEquals(left * 60, seconds, 60);
    }

    @Test
    public void showsTheStoredCitysTimesAndCountsDownToTheNextPrayer() throws Exception {
        // commit writes at once, so the values are stored before the screen reads them; the zone
        // is given in hours as "03".
        context.getSharedPreferences("pref_offline_data_prayer", 0).edit().putString("pref_city", "Makkah")
                .putString("latitude", "21.4225").putString("longitude", "39.8262").putString("timeZone", "03").commit();
        // The test expects Dhuhr to be current at 13:30 in Makkah, with the countdown running to
        // Asr.
        clockAt(13, 30);
        PrayerTimeFragment f = open();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), f.dateView.getText().toString());
        assertEquals("Prayer Time in Makkah", f.cityNameView.getText().toString());
        assertEquals("Makkah", f.prayerCityNameView.getText().toString());
        showsTimes(f, 21.4225, 39.8262, 3, 0);
        current(f, f.dhuhrLayout, f.asrView.getText());
        // after Isha, before and after midnight, it counts to the next Fajr
        for (int hour : new int[]{23, 2}) {
            clockAt(hour, 0);
            // startCountdown runs again because the clock moved after the screen opened; at 23:00
            // and at 02:00 the Isha row must stay highlighted.
            f.startCountdown();
            current(f, f.ishaLayout, f.fajrView.getText());
        }
    }

    @Test
    public void withoutACityItIsMardanAndHanafiMovesAsrLater() throws Exception {
        PrayerTimeFragment f = open();
        // With nothing stored the screen uses this name, and the times must match the coordinates
        // checked below in zone 5.
        assertEquals("Prayer Time in mardan", f.cityNameView.getText().toString());
        long shafiiAsr = minutes(f.asrView.getText());
        f.juristicMethodLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Shafii", dialog.getListView().getItemAtPosition(0));
        // Position 1 is the second item, Hanafi; the click must close the dialog and recompute
        // with asrMethod 1.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Hanafi", f.juristicMethodNameView.getText().toString());
        showsTimes(f, 34.1989, 72.0231, 5, 1);
        // The Hanafi rule must push Asr later here by more than half an hour.
        assertTrue(minutes(f.asrView.getText()) > shafiiAsr + 30);
        // the screen opened again still names the method its times use
        controller.pause().stop().destroy();
        // The reopened screen must still name Hanafi, so the choice outlives the first fragment.
        assertEquals("Hanafi", open().juristicMethodNameView.getText().toString());
    }

    /** Robolectric's geocoder answers nothing for a Geocoder the app makes itself. */
    @Implements(Geocoder.class)
    public static class PeshawarMardanGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(null);
            // Longitude splits the two names: 71.5249 lies west of 71.8 and gives Peshawar,
            // 72.0231 lies east and gives Mardan.
            address.setLocality(longitude < 71.8 ? "Peshawar" : "Mardan");
            return Collections.singletonList(address);
        }
    }

    AlertDialog placeDialog(PrayerTimeFragment f) {
        f.placeLayout.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(shadows = PeshawarMardanGeocoder.class)
    public void changesTheCityByCurrentLocationOrByName() throws Exception {
        Intent service = new Intent(context, DatabaseService.class);
        // onHandleIntent runs directly on the test thread, so the service's work is finished
        // before the screen opens.
        Robolectric.buildService(DatabaseService.class, service).create().get().onHandleIntent(service);
        // Granted beforehand so the marker tap's location request is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrayerTimeFragment f = open();

        AlertDialog dialog = placeDialog(f);
        dialog.findViewById(R.id.imgMarker).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.0151);
        fix.setLongitude(71.5249);
        // The shadowed LocationManager hands this location to the listeners the marker tap
        // registered; idling lets the city and times update.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Prayer Time in Peshawar", f.cityNameView.getText().toString());
        // Zone 5 is expected for this location.
        showsTimes(f, 34.0151, 71.5249, 5, 0);
        // a second tap on the marker asks for a new fix
        dialog.findViewById(R.id.imgMarker).performClick();
        fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.1989);
        fix.setLongitude(72.0231);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Prayer Time in Mardan", f.cityNameView.getText().toString());
        // OK closes the dialog after the location-based change.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        dialog = placeDialog(f);
        dialog.findViewById(R.id.tvManualLocation).performClick();
        // OK with an empty name must show a toast and leave the dialog open.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please, Enter your City Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        AutoCompleteTextView city = dialog.findViewById(R.id.tv_auto_complete_text);
        city.setText("Tehr");
        // the suggestions are filtered on a worker thread
        for (int i = 0; i < 100 && city.getAdapter().getCount() != 1; i++) {
            // Waits up to 100 rounds of 20 ms for the filter to leave exactly one suggestion.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the user moves down to the first suggestion and picks it
        city.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // DPAD_DOWN selects the first drop-down row, and performCompletion replaces the text with
        // that item's string, the city name.
        city.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        city.performCompletion();
        assertEquals("Tehran", city.getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Prayer Time in Tehran", f.cityNameView.getText().toString());
        showsTimes(f, 35.6892, 51.389, 3.5, 0);   // its zone is +03:30

        dialog = placeDialog(f);
        // Cancel must close the dialog too.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
