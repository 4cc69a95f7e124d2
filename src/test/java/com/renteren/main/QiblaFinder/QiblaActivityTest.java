/*
 * Tests the QiblaActivity hub. Each of its eight buttons must start its own screen and add to a
 * static click counter. Its location dialog must leave the offline prayer preferences untouched on
 * cancel, and its city dialog must write them when a city is chosen. A dial picked on the compass
 * screen must be shown by the hub once it resumes. The city test first runs DatabaseService by
 * hand, so the city data exists before the hub opens. An AutoCompleteTextView needs focus and
 * window focus before it shows its drop-down, so showOnScreen makes the dialog window visible and
 * focused before any text is typed.
 */
package com.renteren.main.QiblaFinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.service.DatabaseService;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {

    /**
     * Runs all tasks that are due on the main looper, so work posted by clicks finishes before the
     * test checks it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric leaves a dialog's window hidden and without focus; a device shows and focuses it. */
    private static void showOnScreen(View view) {
        // The parent of the root view is the window's ViewRootImpl, which holds visibility and
        // focus for the whole dialog.
        Object root = view.getRootView().getParent();
        // dispatchAppVisibility is not public API, so it is called by reflection with its boolean
        // parameter.
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        // 100 ms of looper time lets the posted visibility and focus messages run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void eachButtonOpensItsScreenAndEvenTurnsGoThroughTheAd() {
        // clickCount is static, so it is reset and the count then covers only this test's clicks.
        QiblaActivity.clickCount = 0;
        QiblaActivity hub = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        // buttons and screens are parallel arrays; the compass and Qibla direction buttons both
        // start CompassQiblaActivity.
        int[] buttons = {R.id.hub_prayer_times, R.id.hub_quran, R.id.hub_kalmas, R.id.hub_salah, R.id.hub_wudu,
                R.id.hub_dua, R.id.hub_compass, R.id.hub_qibla_direction};
        Class<?>[] screens = {Main2Activity.class, quran.class, KalmasActivity.class, SalahhMain2Activity.class,
                WuduStepActivity.class, DuainListActivity.class, CompassQiblaActivity.class, CompassQiblaActivity.class};
        Intent prayer = null;
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            idle();
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The first button's intent is kept, so the prayer screen below starts with exactly
            // what the hub sent.
            prayer = i == 0 ? started : prayer;
        }
        // Each of the eight clicks adds one to the counter.
        assertEquals(8, QiblaActivity.clickCount);

        // the first (even) turn went through openWithAd; the prayer screen opens on its list
        assertEquals("pray", prayer.getStringExtra("name"));
        ActivityController<Main2Activity> main2 = Robolectric.buildActivity(Main2Activity.class, prayer).setup();
        idle();
        // The Fajr text must be two-digit hours and minutes, a space, and more text, such as
        // "05:12 AM".
        assertTrue(((TextView) main2.get().findViewById(R.id.tv_fajr)).getText().toString().matches("\\d\\d:\\d\\d .+"));
        main2.pause().stop().destroy();
    }

    @Test
    public void cityDialogStoresTheSuggestedCityAndCancelKeepsTheOld() throws Exception {
        Intent service = new Intent(RuntimeEnvironment.getApplication(), DatabaseService.class);
        // Calling onHandleIntent directly runs the service's work on the test thread, so the city
        // data is ready before the hub is built.
        Robolectric.buildService(DatabaseService.class, service).create().get().onHandleIntent(service);
        QiblaActivity hub = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        // Mode 0 is MODE_PRIVATE, and this is the file that the city choice must write to.
        SharedPreferences prefs = hub.getSharedPreferences("pref_offline_data_prayer", 0);

        hub.findViewById(R.id.hub_location).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel, the negative button, must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // An empty file shows that the cancelled dialog stored nothing at all, not just no city.
        assertTrue(prefs.getAll().isEmpty());

        hub.findViewById(R.id.hub_city).performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // androidx.appcompat.R.id.custom is the frame where AlertDialog puts a custom view, and
        // the city field is its first child.
        AutoCompleteTextView field = (AutoCompleteTextView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        showOnScreen(field);
        field.requestFocus();
        field.setText("Te");
        // Two characters are not enough to filter, so the field's threshold is at least three.
        assertFalse(field.enoughToFilter());
        field.setText("Teh");
        // Filtering runs on a worker thread and posts back, so the loop sleeps and idles for up to
        // 200 rounds of 10 ms, about 2 s, until the drop-down shows.
        for (int i = 0; i < 200 && !field.isPopupShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Extra looper time lets the popup lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the user taps the one suggestion in the drop-down
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        // The test requires exactly one row for "Teh" in the imported data.
        assertEquals(1, suggestions.getChildCount());
        TextView row = suggestions.getChildAt(0).findViewById(R.id.textViewItem);
        assertEquals("Tehran", row.getText().toString());
        // performItemClick with position 0 goes through the list's item-click path, as a tap
        // would.
        suggestions.performItemClick(row, 0, 0);
        idle();
        assertEquals("Tehran", prefs.getString("pref_city", null));
        // Coordinates and time zone are stored as strings; 3.5 is the decimal form of a +3:30
        // offset.
        assertEquals("35.6892", prefs.getString("latitude", null));
        assertEquals("51.389", prefs.getString("longitude", null));
        assertEquals("3.5", prefs.getString("timeZone", null));
        // The hub's own city label shows the chosen city right away.
        assertEquals("Tehran", ((TextView) hub.findViewById(R.id.hub_city)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialPickedOnTheCompassIsShownByTheHub() {
        ActivityController<QiblaActivity> hub = Robolectric.buildActivity(QiblaActivity.class).setup();
        // The hub is paused first, so the dial is checked after a real pause and resume.
        hub.pause();
        Intent intent = new Intent(hub.get(), CompassQiblaActivity.class).putExtra("name", "kalmas");
        ActivityController<CompassQiblaActivity> compass = Robolectric.buildActivity(CompassQiblaActivity.class, intent).setup();
        // The see button opens the theme picker, and themeOption14 is one of its options.
        compass.get().findViewById(R.id.see).performClick();
        idle();
        compass.get().themeOption14.performClick();
        idle();
        // The compass is destroyed before the hub resumes, so the choice can reach the hub only
        // through what the compass stored.
        compass.pause().stop().destroy();
        hub.resume();
        ImageView dial = hub.get().findViewById(R.id.hub_dial);
        // getCreatedFromResId gives the resource the drawable was loaded from; option 14 gives (14
        // - 1) % 9 + 1 = 5, so the dial is d5.
        assertEquals(R.drawable.d5, shadowOf(dial.getDrawable()).getCreatedFromResId());
    }
}
