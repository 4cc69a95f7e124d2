/*
 * Shows six prayer times in a full-screen dialog, each with a checkbox, and keeps the alarms and
 * stored on/off flags in step with the boxes. onCreateView displays the static time strings and
 * converts each from "hh:mm aa" to 24-hour hour and minute fields. For every prayer whose stored
 * flag is true or absent, it then ticks the box and schedules the alarm. Later toggles go through
 * onCheckedChanged, which schedules or cancels through PrayerAlarmScheduler and commits the flag
 * under the same key. The parsed hour and minute fields are shared by both methods, so they hold
 * the values parsed in onCreateView.
 */
package app.prayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.parityzone.findqibladirection.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import prefs.PrayerPreferences;

public class PrayerTimesDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {

    public TextView fajrTextView, sunriseTextView, dhuhrTextView, asrTextView, maghribTextView, ishaaTextView;
    /**
     * Static, so they are not tied to one fragment instance. They must hold "hh:mm aa" text, e.g.
     * "05:07 AM", by the time onCreateView runs.
     */
    public static String fajrTime, sunriseTime, dhuhrTime, asrTime, maghribTime, ishaaTime;
    /**
     * 24-hour values written by onCreateView and read again by onCheckedChanged when a box is
     * toggled.
     */
    public int fajrHour, fajrMinute, sunriseHour, sunriseMinute, dhuhrHour, dhuhrMinute, asrHour, asrMinute, maghribHour, maghribMinute, ishaaHour, ishaaMinute;

    public CheckBox fajrCheckBox, sunriseCheckBox, dhuhrCheckBox, asrCheckBox, maghribCheckBox, ishaaCheckBox;
    public Button confirmButton;

    public PrayerAlarmScheduler alarmScheduler;
    public PrayerPreferences prayerPrefs;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Clears the window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built. onStart then stretches the
        // window to match its parent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_prayer_dialog_fragment, container, false);

        confirmButton = view.findViewById(R.id.btn_confirm_alarm);

        // Initialize alarm scheduler and preferences
        prayerPrefs = new PrayerPreferences(getContext());
        alarmScheduler = new PrayerAlarmScheduler(getContext());

        fajrTextView = view.findViewById(R.id.tv_fajr_alarm);
        sunriseTextView = view.findViewById(R.id.tv_sunrise_alarm);
        dhuhrTextView = view.findViewById(R.id.tv_dhuhr_alarm);
        asrTextView = view.findViewById(R.id.tv_asr_alarm);
        maghribTextView = view.findViewById(R.id.tv_maghrib_alarm);
        ishaaTextView = view.findViewById(R.id.tv_ishaa_alarm);

        fajrTextView.setText(fajrTime);
        sunriseTextView.setText(sunriseTime);
        dhuhrTextView.setText(dhuhrTime);
        asrTextView.setText(asrTime);
        maghribTextView.setText(maghribTime);
        ishaaTextView.setText(ishaaTime);

        fajrCheckBox = view.findViewById(R.id.checkbox_fajr);
        sunriseCheckBox = view.findViewById(R.id.checkbox_sunrise);
        dhuhrCheckBox = view.findViewById(R.id.checkbox_dhuhr);
        asrCheckBox = view.findViewById(R.id.checkbox_asr);
        maghribCheckBox = view.findViewById(R.id.checkbox_maghrib);
        ishaaCheckBox = view.findViewById(R.id.checkbox_ishaa);

        // Set listeners
        fajrCheckBox.setOnCheckedChangeListener(this);
        sunriseCheckBox.setOnCheckedChangeListener(this);
        dhuhrCheckBox.setOnCheckedChangeListener(this);
        asrCheckBox.setOnCheckedChangeListener(this);
        maghribCheckBox.setOnCheckedChangeListener(this);
        ishaaCheckBox.setOnCheckedChangeListener(this);

        confirmButton.setOnClickListener(new ConfirmAlarmClickListener(this));

        // Parse time values
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm aa");
        // The round trip through Date turns 12-hour text into zero-padded 24-hour text. For
        // example, "07:45 PM" becomes "19:45".
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");

        try {
            String fajr = outputFormat.format(inputFormat.parse(fajrTime));
            String sunrise = outputFormat.format(inputFormat.parse(sunriseTime));
            String dhuhr = outputFormat.format(inputFormat.parse(dhuhrTime));
            String asr = outputFormat.format(inputFormat.parse(asrTime));
            String maghrib = outputFormat.format(inputFormat.parse(maghribTime));
            String ishaa = outputFormat.format(inputFormat.parse(ishaaTime));

            // Splitting on the colon gives hour and minute. Because "HH:mm" always yields two
            // minute digits, substring(0, 2) takes the whole part, so "05:07" gives 5 and 7.
            String[] fajrParts = fajr.split(":");
            fajrHour = Integer.parseInt(fajrParts[0]);
            fajrMinute = Integer.parseInt(fajrParts[1].substring(0, 2));

            String[] sunriseParts = sunrise.split(":");
            sunriseHour = Integer.parseInt(sunriseParts[0]);
            sunriseMinute = Integer.parseInt(sunriseParts[1].substring(0, 2));

            String[] dhuhrParts = dhuhr.split(":");
            dhuhrHour = Integer.parseInt(dhuhrParts[0]);
            dhuhrMinute = Integer.parseInt(dhuhrParts[1].substring(0, 2));

            String[] asrParts = asr.split(":");
            asrHour = Integer.parseInt(asrParts[0]);
            asrMinute = Integer.parseInt(asrParts[1].substring(0, 2));

            String[] maghribParts = maghrib.split(":");
            maghribHour = Integer.parseInt(maghribParts[0]);
            maghribMinute = Integer.parseInt(maghribParts[1].substring(0, 2));

            String[] ishaaParts = ishaa.split(":");
            ishaaHour = Integer.parseInt(ishaaParts[0]);
            ishaaMinute = Integer.parseInt(ishaaParts[1].substring(0, 2));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Schedule alarms if enabled
        if (prayerPrefs.sharedPreferences.getBoolean("FAJR", true)) {
            // The listener is already attached, so ticking an unchecked box also runs
            // onCheckedChanged, which schedules and stores true. The explicit call after it
            // re-registers the same PendingIntent, which replaces that alarm rather than adding a
            // second one.
            fajrCheckBox.setChecked(true);
            alarmScheduler.scheduleFajrAlarm(fajrHour, fajrMinute);
        }

        if (prayerPrefs.sharedPreferences.getBoolean("SUNRISE", true)) {
            sunriseCheckBox.setChecked(true);
            alarmScheduler.scheduleSunriseAlarm(sunriseHour, sunriseMinute);
        }

        if (prayerPrefs.sharedPreferences.getBoolean("DHUHR", true)) {
            dhuhrCheckBox.setChecked(true);
            alarmScheduler.scheduleDhuhrAlarm(dhuhrHour, dhuhrMinute);
        }

        if (prayerPrefs.sharedPreferences.getBoolean("ASR", true)) {
            asrCheckBox.setChecked(true);
            alarmScheduler.scheduleAsrAlarm(asrHour, asrMinute);
        }

        if (prayerPrefs.sharedPreferences.getBoolean("MAGHRIB", true)) {
            maghribCheckBox.setChecked(true);
            alarmScheduler.scheduleMaghribAlarm(maghribHour, maghribMinute);
        }

        if (prayerPrefs.sharedPreferences.getBoolean("ISHAA", true)) {
            ishaaCheckBox.setChecked(true);
            alarmScheduler.scheduleIshaaAlarm(ishaaHour, ishaaMinute);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // This runs after super so the full-screen size is applied last. It is skipped while
            // getDialog() is null.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the view id. An id that matches none of the six boxes changes nothing.
        switch (buttonView.getId()) {
            case R.id.checkbox_fajr:
                if (isChecked) {
                    alarmScheduler.scheduleFajrAlarm(fajrHour, fajrMinute);
                    prayerPrefs.editor.putBoolean("FAJR", true);
                } else {
                    alarmScheduler.cancelFajrAlarm();
                    prayerPrefs.editor.putBoolean("FAJR", false);
                }
                // commit writes synchronously before the break. The keys written here are the same
                // ones onCreateView reads, so the choice survives the next opening.
                prayerPrefs.editor.commit();
                break;

            case R.id.checkbox_sunrise:
                if (isChecked) {
                    alarmScheduler.scheduleSunriseAlarm(sunriseHour, sunriseMinute);
                    prayerPrefs.editor.putBoolean("SUNRISE", true);
                } else {
                    alarmScheduler.cancelSunriseAlarm();
                    prayerPrefs.editor.putBoolean("SUNRISE", false);
                }
                prayerPrefs.editor.commit();
                break;

            case R.id.checkbox_dhuhr:
                if (isChecked) {
                    alarmScheduler.scheduleDhuhrAlarm(dhuhrHour, dhuhrMinute);
                    prayerPrefs.editor.putBoolean("DHUHR", true);
                } else {
                    alarmScheduler.cancelDhuhrAlarm();
                    prayerPrefs.editor.putBoolean("DHUHR", false);
                }
                prayerPrefs.editor.commit();
                break;

            case R.id.checkbox_asr:
                if (isChecked) {
                    alarmScheduler.scheduleAsrAlarm(asrHour, asrMinute);
                    prayerPrefs.editor.putBoolean("ASR", true);
                } else {
                    alarmScheduler.cancelAsrAlarm();
                    prayerPrefs.editor.putBoolean("ASR", false);
                }
                prayerPrefs.editor.commit();
                break;

            case R.id.checkbox_maghrib:
                if (isChecked) {
                    alarmScheduler.scheduleMaghribAlarm(maghribHour, maghribMinute);
                    prayerPrefs.editor.putBoolean("MAGHRIB", true);
                } else {
                    alarmScheduler.cancelMaghribAlarm();
                    prayerPrefs.editor.putBoolean("MAGHRIB", false);
                }
                prayerPrefs.editor.commit();
                break;

            // Unchecking Ishaa cancels request code 6 and stores false, so the next onCreateView
            // leaves the box unticked and schedules nothing for it.
            case R.id.checkbox_ishaa:
                if (isChecked) {
                    alarmScheduler.scheduleIshaaAlarm(ishaaHour, ishaaMinute);
                    prayerPrefs.editor.putBoolean("ISHAA", true);
                } else {
                    alarmScheduler.cancelIshaaAlarm();
                    prayerPrefs.editor.putBoolean("ISHAA", false);
                }
                prayerPrefs.editor.commit();
                break;
        }
    }
}
