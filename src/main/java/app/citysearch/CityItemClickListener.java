package app.citysearch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import model.CityInfo;

/**
 * Saves the picked city, its coordinates and its offset in the same preferences file the offline
 * tab reads. This is the same logic as the search box handler.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final PrayerTimeFragment fragment;

    public CityItemClickListener(PrayerTimeFragment prayerTimeFragment) {
        this.fragment = prayerTimeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CityInfo item = (CityInfo) adapterView.getAdapter().getItem(i);
        SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", 0).edit();
        // keep the part of the offset between "+" and ":"
        String substring = item.timeZone.substring(item.timeZone.indexOf("+") + 1, item.timeZone.indexOf(":"));
        edit.putString("pref_city", item.name);
        edit.putString("latitude", item.latitude);
        edit.putString("longitude", item.longitude);
        // "+05:00" is stored as "05"; timeZone must contain ":".
        edit.putString("timeZone", substring);
        edit.commit();
    }
}
