package app.citysearch;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

/**
 * Click handler for the offline tab. It highlights this tab, shows the offline view, hides the
 * search box and resets the search tab.
 */
public class OfflineModeListener implements View.OnClickListener {
    public final TextView offlineTab;
    public final AutoCompleteTextView searchInput;
    public final TextView searchTab;
    public final LinearLayout offlineView;
    public final PrayerTimeFragment fragment;

    public OfflineModeListener(PrayerTimeFragment prayerTimeFragment, TextView textView, LinearLayout linearLayout, AutoCompleteTextView autoCompleteTextView, TextView textView2) {
        this.fragment = prayerTimeFragment;
        this.offlineTab = textView;
        this.offlineView = linearLayout;
        this.searchInput = autoCompleteTextView;
        this.searchTab = textView2;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onClick(View view) {
        this.fragment.currentLocationView.setText("");
        // -1 is opaque white, and style 1 below is bold; together they mark the selected tab.
        this.offlineTab.setTextColor(-1);
        this.offlineTab.setBackgroundColor(this.fragment.getActivity().getColor(R.color.colorPrimary));
        this.offlineTab.setTypeface(Typeface.SERIF, 1);
        this.offlineView.setVisibility(View.VISIBLE);
        this.searchInput.setVisibility(View.GONE);
        this.searchTab.setTypeface(Typeface.SERIF);
        this.searchTab.setTextColor(Color.BLACK);
        this.searchTab.setBackgroundColor(Color.TRANSPARENT);
        // "NO_INTERNET" is used when no city is stored, and that text then shows in every label
        // below.
        String str = this.fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", 0).getString("pref_city", "NO_INTERNET");
        // Only the status line swaps "mardan" for a prompt; both title views still show the stored
        // value.
        if (str.equals("mardan")) {
            this.fragment.currentLocationView.setText("GPS doesn't track your current\nlocation set location manually");
        } else {
            this.fragment.currentLocationView.setText(str);
        }
        this.fragment.loadCities();
        this.fragment.cityNameView.setText("Prayer Time in " + str);
        this.fragment.prayerCityNameView.setText(str);
    }
}
