/*
 * Drives the prayer screen of Main2Activity under Robolectric, opens its time dialog from the
 * floating button, and checks that each prayer's check box controls both a stored flag and a
 * scheduled alarm. Alarms are read back from the shadow AlarmManager through the action and code
 * extra of their saved intents. The steps share one dialog and must run in order: all six set, Asr
 * unticked, the screen rebuilt to show Asr stays unset, Asr ticked again, then the dialog
 * confirmed and closed.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.parityzone.findqibladirection.R;
import com.renteren.main.xoredge.main.Main2Activity;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.citysearch.PrayerTimeFragment;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesDialogFragmentTest {

    /**
     * The application context is shared by the activity, the alarm service and the preferences
     * read below, so all of them see the same state.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same intent, with name "pray", is reused later to open the prayer screen a second time.
     */
    final Intent pray = new Intent(context, Main2Activity.class).putExtra("name", "pray");

    /** The codes (Fajr 1 ... Ishaa 6) of the scheduled prayer alarms. */
    String alarms() {
        // A TreeSet sorts and drops duplicates, so the string does not depend on scheduling order
        // and a prayer set twice shows once; with Asr off it reads "[1, 2, 3, 5, 6]".
        Set<Integer> codes = new TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only intents with the prayer alarm action count, so any other scheduled alarm is
            // skipped; a missing code extra would read as 0.
            if ("com.renteren.prayerAlarm".equals(intent.getAction())) codes.add(intent.getIntExtra("code", 0));
        }
        return codes.toString();
    }

    @Test
    public void untickingAPrayerCancelsItsAlarmUntilItIsTickedAgain() {
        FragmentManager fm = Robolectric.buildActivity(Main2Activity.class, pray).setup().get().getSupportFragmentManager();
        // Idling the main looper lets posted fragment transactions finish, so the fragment is in
        // container1 before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PrayerTimeFragment screen = (PrayerTimeFragment) fm.findFragmentById(R.id.container1);
        screen.getView().findViewById(R.id.fab).performClick();
        // The dialog is added by a fragment transaction, which runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        PrayerTimesDialogFragment dialog = (PrayerTimesDialogFragment) fm.findFragmentByTag("dialog");
        // The screen's six times come first and the dialog's six follow in the same prayer order,
        // so indexes i and i + 6 name the same prayer.
        TextView[] times = {screen.fajrView, screen.sunriseView, screen.dhuhrView, screen.asrView, screen.maghribView, screen.ishaView,
                dialog.fajrTextView, dialog.sunriseTextView, dialog.dhuhrTextView, dialog.asrTextView, dialog.maghribTextView, dialog.ishaaTextView};
        CheckBox[] boxes = {dialog.fajrCheckBox, dialog.sunriseCheckBox, dialog.dhuhrCheckBox, dialog.asrCheckBox, dialog.maghribCheckBox, dialog.ishaaCheckBox};
        for (int i = 0; i < 6; i++) {
            assertEquals(times[i].getText().toString(), times[i + 6].getText().toString());
            assertTrue(boxes[i].isChecked());
        }
        // This is the starting state: every box ticked and every prayer scheduled.
        assertEquals("[1, 2, 3, 4, 5, 6]", alarms());

        // Asr is the fourth prayer, so its click removes code 4 and stores false under ASR.
        dialog.asrCheckBox.performClick();
        assertEquals("[1, 2, 3, 5, 6]", alarms());
        // The default is true, so the check passes only if false was actually written.
        assertFalse(context.getSharedPreferences("PRAYER_PREF", 0).getBoolean("ASR", true));
        // the prayer screen opened again does not set it either
        Robolectric.buildActivity(Main2Activity.class, pray).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1, 2, 3, 5, 6]", alarms());

        dialog.asrCheckBox.performClick();
        assertEquals("[1, 2, 3, 4, 5, 6]", alarms());
        // The default is false here, so only a stored true passes.
        assertTrue(context.getSharedPreferences("PRAYER_PREF", 0).getBoolean("ASR", false));
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the dialog, so no fragment is left under the "dialog" tag.
        assertNull(fm.findFragmentByTag("dialog"));
    }
}
