/*
 * Switches the location panel to its current-location tab. It styles the clicked tab as selected
 * and the other as plain, shows the current-location row and hides the city search field. It then
 * fills the label from the saved preferences and asks the activity to reload the saved location
 * and refresh from GPS.
 */
package app.qibla.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.parityzone.findqibladirection.R;

public class OfflineCityModeClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final TextView selectedTab;
    private final LinearLayout currentLocationLayout;
    private final AutoCompleteTextView searchField;
    private final TextView otherTab;

    public OfflineCityModeClickListener(CompassQiblaActivity activity, TextView selectedTab, LinearLayout currentLocationLayout, AutoCompleteTextView searchField, TextView otherTab) {
        this.activity = activity;
        this.selectedTab = selectedTab;
        this.currentLocationLayout = currentLocationLayout;
        this.searchField = searchField;
        this.otherTab = otherTab;
    }

    /**
     * Suppresses lint's API-level warning for Context.getColor(int), which needs API 23.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // The tab styling mirrors OnlineCitySearchClickListener with the roles swapped. When the
        // two listeners are given each other's tabs, switching back and forth leaves one tab
        // highlighted.
        selectedTab.setTextColor(Color.WHITE);
        selectedTab.setBackgroundColor(activity.getColor(R.color.colorPrimary));
        selectedTab.setTypeface(Typeface.SERIF, Typeface.BOLD);
        currentLocationLayout.setVisibility(View.VISIBLE);
        searchField.setVisibility(View.GONE);
        otherTab.setTypeface(Typeface.SERIF);
        otherTab.setTextColor(Color.BLACK);
        otherTab.setBackgroundColor(Color.TRANSPARENT);
        // "Fetching.." is shown while no city has been saved.
        String savedCity = activity.getSharedPreferences(
                "pref_offline_data_prayer",
                Context.MODE_PRIVATE
        ).getString("pref_city", "Fetching..");
        // Only the exact stored value "mardan" is replaced by a prompt to set the location
        // manually. Any other value, including the "Fetching.." default, is shown as it is.
        if (savedCity.equals("mardan")) {
            activity.currentLocationText.setText("GPS doesn't track your current\nlocation set location manually");
        } else {
            activity.currentLocationText.setText(savedCity);
        }
        // The label is set from preferences first; then loadSavedLocation() and updateLocationFromGps()
        // run, in that order.
        activity.loadSavedLocation();
        activity.updateLocationFromGps();
    }
}
