/*
 * Switches the city screen to the stored-location tab and fills its labels from the "pref_city"
 * entry of the private "pref_offline_data_prayer" preferences, after which the fragment reloads
 * its city list. It mirrors OnlineModeListener, which applies the opposite styles and visibilities
 * to the same two tabs. The two listeners must change together to keep exactly one tab
 * highlighted.
 */
package app.citysearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

/**
 * Click handler for the offline tab. It highlights this tab, shows the current-location layout,
 * hides the search box and resets the manual-entry tab.
 */
public class OfflineModeListener implements View.OnClickListener {
    public final TextView currentLocationTab;
    public final AutoCompleteTextView searchInput;
    public final TextView manualEntryTab;
    public final LinearLayout currentLocationLayout;
    public final PrayerTimeFragment fragment;

    public OfflineModeListener(PrayerTimeFragment prayerTimeFragment, TextView currentLocationTab, LinearLayout currentLocationLayout, AutoCompleteTextView searchInput, TextView manualEntryTab) {
        this.fragment = prayerTimeFragment;
        this.currentLocationTab = currentLocationTab;
        this.currentLocationLayout = currentLocationLayout;
        this.searchInput = searchInput;
        this.manualEntryTab = manualEntryTab;
    }

    /**
     * NewApi is suppressed for Context.getColor(int), which exists only from API level 23.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onClick(View view) {
        // Cleared first so the label stays blank until the stored city is read below.
        this.fragment.currentLocationView.setText("");
        // White bold text marks the selected tab.
        this.currentLocationTab.setTextColor(Color.WHITE);
        this.currentLocationTab.setBackgroundColor(this.fragment.getActivity().getColor(R.color.colorPrimary));
        this.currentLocationTab.setTypeface(Typeface.SERIF, Typeface.BOLD);
        this.currentLocationLayout.setVisibility(View.VISIBLE);
        this.searchInput.setVisibility(View.GONE);
        this.manualEntryTab.setTypeface(Typeface.SERIF);
        this.manualEntryTab.setTextColor(Color.BLACK);
        this.manualEntryTab.setBackgroundColor(Color.TRANSPARENT);
        // If no city was ever saved, the default "NO_INTERNET" shows up as the city in all three
        // labels.
        String storedCity = this.fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).getString("pref_city", "NO_INTERNET");
        // For the stored name "mardan", the current-location label gets a prompt to set the
        // location manually, while the two title labels below still show "mardan".
        if (storedCity.equals("mardan")) {
            this.fragment.currentLocationView.setText("GPS doesn't track your current\nlocation set location manually");
        } else {
            this.fragment.currentLocationView.setText(storedCity);
        }
        this.fragment.loadCities();
        // For a stored "Lahore" the title reads "Prayer Time in Lahore".
        this.fragment.cityNameView.setText("Prayer Time in " + storedCity);
        this.fragment.prayerCityNameView.setText(storedCity);
    }
}
