package app.qibla.listeners;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.parityzone.findqibladirection.R;

/**
 * Switches the location panel to the saved-city list tab and shows the stored city before
 * reloading the location.
 */
public class OfflineCityModeClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final TextView tabLabel;
    private final LinearLayout listLayout;
    private final AutoCompleteTextView searchField;
    private final TextView manualLabel;

    public OfflineCityModeClickListener(CompassQiblaActivity activity, TextView tabLabel, LinearLayout listLayout, AutoCompleteTextView searchField, TextView manualLabel) {
        this.activity = activity;
        this.tabLabel = tabLabel;
        this.listLayout = listLayout;
        this.searchField = searchField;
        this.manualLabel = manualLabel;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // As ARGB ints, -1 is opaque white and -16777216 is opaque black; a background of 0 is
        // transparent.
        tabLabel.setTextColor(-1);
        tabLabel.setBackgroundColor(activity.getColor(R.color.colorPrimary));
        tabLabel.setTypeface(Typeface.SERIF, Typeface.BOLD);
        listLayout.setVisibility(View.VISIBLE);
        searchField.setVisibility(View.GONE);
        manualLabel.setTypeface(Typeface.SERIF);
        manualLabel.setTextColor(-16777216);
        manualLabel.setBackgroundColor(0);
        CompassQiblaActivity activity = this.activity;
        // Mode 0 is MODE_PRIVATE. "Fetching.." is shown while no city has been saved.
        String string = activity.getSharedPreferences(
                "pref_offline_data_prayer",
                0
        ).getString("pref_city", "Fetching..");
        if (string.equals("mardan")) {
            activity.currentLocationText.setText("GPS doesn't track your current\nlocation set location manually");
        } else {
            activity.currentLocationText.setText(string);
        }
        int i = CompassQiblaActivity.adClickCounter;
        // The label is set from preferences first; then loadSavedLocation() and updateLocationFromGps()
        // run, in that order.
        activity.loadSavedLocation();
        activity.updateLocationFromGps();
    }
}
