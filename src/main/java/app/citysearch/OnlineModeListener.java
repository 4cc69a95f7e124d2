/*
 * Switches the city screen to the manual-search tab. It styles the two tabs the opposite way from
 * OfflineModeListener, hides the current-location layout, shows the search box and gives it a
 * CityArrayAdapter over the fragment's cities list. Picking a suggestion writes that city's name,
 * coordinates and offset into the private "pref_offline_data_prayer" preferences under the same
 * keys CityItemClickListener uses.
 */
package app.citysearch;

import adapter.CityArrayAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

import model.CityInfo;

/**
 * Click handler for the online tab. It shows the search box, hides the current-location layout
 * and wires up city suggestions.
 */
public class OnlineModeListener implements View.OnClickListener {
    public final TextView manualEntryTab;
    public final AutoCompleteTextView searchInput;
    public final TextView currentLocationTab;
    public final LinearLayout currentLocationLayout;
    public final PrayerTimeFragment fragment;

    public OnlineModeListener(PrayerTimeFragment prayerTimeFragment, TextView manualEntryTab, LinearLayout currentLocationLayout, AutoCompleteTextView searchInput, TextView currentLocationTab) {
        this.fragment = prayerTimeFragment;
        this.manualEntryTab = manualEntryTab;
        this.currentLocationLayout = currentLocationLayout;
        this.searchInput = searchInput;
        this.currentLocationTab = currentLocationTab;
    }

    /**
     * NewApi is suppressed for Context.getColor(int), which exists only from API level 23.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onClick(View view) {
        this.fragment.currentLocationView.setText("");
        this.manualEntryTab.setTextColor(Color.WHITE);
        this.manualEntryTab.setBackgroundColor(this.fragment.getActivity().getColor(R.color.colorPrimary));
        this.manualEntryTab.setTypeface(Typeface.SERIF, Typeface.BOLD);
        this.currentLocationLayout.setVisibility(View.GONE);
        this.searchInput.setVisibility(View.VISIBLE);
        this.currentLocationTab.setTypeface(Typeface.SERIF);
        this.currentLocationTab.setTextColor(Color.BLACK);
        this.currentLocationTab.setBackgroundColor(Color.TRANSPARENT);
        // A new adapter is built on every click of this tab, replacing the one set before.
        CityArrayAdapter cityArrayAdapter = new CityArrayAdapter(this.fragment.getContext(), R.layout.list_view_row, R.id.textViewItem, this.fragment.cities);
        // Suggestions open only after three characters: typing "Lah" can show the dropdown, "La"
        // cannot.
        this.searchInput.setThreshold(3);
        this.searchInput.setAdapter(cityArrayAdapter);
        // This listener does the same work as CityItemClickListener; each click of the tab sets it
        // again, replacing any earlier one.
        this.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion must be a CityInfo; any other item type makes this cast throw
                // ClassCastException.
                CityInfo item = (CityInfo) parent.getAdapter().getItem(position);
                SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).edit();
                // the offset in hours, minutes and sign included
                String offsetHours = item.offsetHours();
                editor.putString("pref_city", item.name);
                editor.putString("latitude", item.latitude);
                editor.putString("longitude", item.longitude);
                // For "+05:00" this stores "5.0", for "+03:30" "3.5" and for "-03:00" "-3.0".
                editor.putString("timeZone", offsetHours);
                // commit() writes synchronously, so the values are stored before the dropdown
                // handling returns.
                editor.commit();
            }
        });
    }
}
