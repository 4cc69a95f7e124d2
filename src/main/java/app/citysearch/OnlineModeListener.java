package app.citysearch;

import adapter.CityArrayAdapter;
import android.annotation.SuppressLint;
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
 * Click handler for the online tab. It shows the search box, hides the offline view and wires up
 * city suggestions.
 */
public class OnlineModeListener implements View.OnClickListener {
    public final TextView onlineTab;
    public final AutoCompleteTextView searchInput;
    public final TextView searchTab;
    public final LinearLayout offlineView;
    public final PrayerTimeFragment fragment;

    public OnlineModeListener(PrayerTimeFragment prayerTimeFragment, TextView textView, LinearLayout linearLayout, AutoCompleteTextView autoCompleteTextView, TextView textView2) {
        this.fragment = prayerTimeFragment;
        this.onlineTab = textView;
        this.offlineView = linearLayout;
        this.searchInput = autoCompleteTextView;
        this.searchTab = textView2;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onClick(View view) {
        this.fragment.currentLocationView.setText("");
        this.onlineTab.setTextColor(-1);
        this.onlineTab.setBackgroundColor(this.fragment.getActivity().getColor(R.color.colorPrimary));
        this.onlineTab.setTypeface(Typeface.SERIF, 1);
        this.offlineView.setVisibility(View.GONE);
        this.searchInput.setVisibility(View.VISIBLE);
        this.searchTab.setTypeface(Typeface.SERIF);
        this.searchTab.setTextColor(Color.BLACK);
        this.searchTab.setBackgroundColor(Color.TRANSPARENT);
        // A new adapter and a new item listener are set on every tap, replacing the previous ones.
        CityArrayAdapter cityArrayAdapter = new CityArrayAdapter(this.fragment.getContext(), R.layout.list_view_row, R.id.textViewItem, this.fragment.cities);
        // Suggestions appear only after three characters are typed.
        this.searchInput.setThreshold(3);
        this.searchInput.setAdapter(cityArrayAdapter);
        this.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                CityInfo item = (CityInfo) adapterView.getAdapter().getItem(i);
                SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", 0).edit();
                // the offset in hours, minutes and sign included
                String substring = item.offsetHours();
                edit.putString("pref_city", item.name);
                edit.putString("latitude", item.latitude);
                edit.putString("longitude", item.longitude);
                // For "+05:00" this stores "5.0", for "+03:30" "3.5" and for "-03:00" "-3.0".
                edit.putString("timeZone", substring);
                // commit writes synchronously, so the values are saved before the handler returns.
                edit.commit();
            }
        });
    }
}
