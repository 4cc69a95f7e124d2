/*
 * Switches the location panel to its city-search tab. It clears the label, styles the tabs, hides
 * the current-location row and shows an auto-complete field backed by the activity's city list.
 * Picking a suggestion saves that city's name, coordinates and hour offset under the same
 * "pref_offline_data_prayer" keys that CityItemClickListener writes.
 */
package app.qibla.listeners;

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
import android.widget.Toast;

import adapter.CityArrayAdapter;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.parityzone.findqibladirection.R;
import model.CityInfo;

public class OnlineCitySearchClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final TextView selectedTab;
    private final LinearLayout currentLocationLayout;
    private final AutoCompleteTextView searchField;
    private final TextView otherTab;

    public OnlineCitySearchClickListener(CompassQiblaActivity activity, TextView selectedTab, LinearLayout currentLocationLayout, AutoCompleteTextView searchField, TextView otherTab) {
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
        // The label is cleared first, so text from the current-location tab does not linger while
        // the search field is shown.
        activity.currentLocationText.setText("");
        selectedTab.setTextColor(Color.WHITE);
        selectedTab.setBackgroundColor(activity.getColor(R.color.colorPrimary));
        selectedTab.setTypeface(Typeface.SERIF, Typeface.BOLD);
        currentLocationLayout.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);
        otherTab.setTypeface(Typeface.SERIF);
        otherTab.setTextColor(Color.BLACK);
        otherTab.setBackgroundColor(Color.TRANSPARENT);
        // A new adapter over activity.cities is built on every click and replaces the field's
        // previous adapter.
        CityArrayAdapter cityArrayAdapter = new CityArrayAdapter(activity, R.layout.list_view_row, R.id.textViewItem, activity.cities);
        // Suggestions start at three typed characters: typing "Kar" can list matches, while "Ka"
        // shows none.
        searchField.setThreshold(3);
        searchField.setAdapter(cityArrayAdapter);
        // The item listener is also replaced on each click. It takes the CityInfo from the
        // parent's adapter at the tapped position.
        searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CityInfo cityInfo = (CityInfo) parent.getAdapter().getItem(position);
                    SharedPreferences.Editor editor = activity.getSharedPreferences(
                            "pref_offline_data_prayer",
                            Context.MODE_PRIVATE
                    ).edit();
                    // The offset in hours, so "GMT+05:30" gives "5.5" and "-03:00" gives "-3.0".
                    String offsetHours = cityInfo.offsetHours();
                    editor.putString("pref_city", cityInfo.name);
                    editor.putString("latitude", cityInfo.latitude);
                    editor.putString("longitude", cityInfo.longitude);
                    editor.putString("timeZone", offsetHours);
                    // commit() writes all four keys together and synchronously; its boolean result
                    // is not checked.
                    editor.commit();
                } catch (Exception e) {
                    // Any failure, including a bad timeZone, becomes a short toast. A null message is
                    // shown as "null".
                    Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
