package app.qibla.listeners;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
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

/**
 * Switches to the search tab and wires the autocomplete field to the activity's city list. Picking
 * a city saves it to preferences.
 */
public class OnlineCitySearchClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final TextView tabLabel;
    private final LinearLayout listLayout;
    private final AutoCompleteTextView searchField;
    private final TextView manualLabel;

    public OnlineCitySearchClickListener(CompassQiblaActivity activity, TextView tabLabel, LinearLayout listLayout, AutoCompleteTextView searchField, TextView manualLabel) {
        this.activity = activity;
        this.tabLabel = tabLabel;
        this.listLayout = listLayout;
        this.searchField = searchField;
        this.manualLabel = manualLabel;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        int i = CompassQiblaActivity.adClickCounter;
        activity.currentLocationText.setText("");
        tabLabel.setTextColor(-1);
        tabLabel.setBackgroundColor(activity.getColor(R.color.colorPrimary));
        tabLabel.setTypeface(Typeface.SERIF, Typeface.BOLD);
        listLayout.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);
        manualLabel.setTypeface(Typeface.SERIF);
        manualLabel.setTextColor(-16777216);
        manualLabel.setBackgroundColor(0);
        CompassQiblaActivity activity = this.activity;
        // Each click installs a new adapter and item listener, replacing any earlier ones.
        CityArrayAdapter cityArrayAdapter = new CityArrayAdapter(activity, R.layout.list_view_row, R.id.textViewItem, activity.cities);
        // Suggestions appear only after three typed characters.
        searchField.setThreshold(3);
        searchField.setAdapter(cityArrayAdapter);
        searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i2, long j) {
                try {
                    CityInfo cityInfo = (CityInfo) adapterView.getAdapter().getItem(i2);
                    SharedPreferences.Editor edit = activity.getSharedPreferences(
                            "pref_offline_data_prayer",
                            0
                    ).edit();
                    // The offset in hours, so "GMT+05:30" gives "5.5" and "-03:00" gives "-3.0".
                    String substring = cityInfo.offsetHours();
                    edit.putString("pref_city", cityInfo.name);
                    edit.putString("latitude", cityInfo.latitude);
                    edit.putString("longitude", cityInfo.longitude);
                    edit.putString("timeZone", substring);
                    // commit() writes synchronously; its result is not checked.
                    edit.commit();
                } catch (Exception e) {
                    // Any failure, including a bad timeZone, becomes a short toast (duration 0). A
                    // null message is shown as "null".
                    Toast.makeText(activity, "" + e.getMessage(), 0).show();
                }
            }
        });
    }
}
