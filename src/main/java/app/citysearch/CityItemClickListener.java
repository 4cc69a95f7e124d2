/*
 * Handles a tap on a city list row by copying that row's CityInfo name, latitude, longitude and
 * offset into the private "pref_offline_data_prayer" preferences, the same file from which
 * OfflineModeListener later reads "pref_city".
 */
package app.citysearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import model.CityInfo;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final PrayerTimeFragment fragment;

    public CityItemClickListener(PrayerTimeFragment prayerTimeFragment) {
        this.fragment = prayerTimeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the tapped position must be a CityInfo; any other type makes this
        // cast throw ClassCastException.
        CityInfo item = (CityInfo) parent.getAdapter().getItem(position);
        // getActivity() returns null once the fragment is detached, so this relies on the tap
        // arriving while it is attached.
        SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).edit();
        // the offset in hours, minutes and sign included
        String offsetHours = item.offsetHours();
        editor.putString("pref_city", item.name);
        editor.putString("latitude", item.latitude);
        editor.putString("longitude", item.longitude);
        // "+05:00" is stored as "5.0" and "+03:30" as "3.5".
        editor.putString("timeZone", offsetHours);
        // commit() writes synchronously and returns only after the values are stored, unlike
        // apply().
        editor.commit();
    }
}
