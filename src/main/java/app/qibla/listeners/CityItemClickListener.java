/*
 * Saves the tapped city's name, latitude, longitude and hour offset under the
 * "pref_offline_data_prayer" preferences. These are the same keys that the city-search tab writes
 * and the current-location tab reads back.
 */
package app.qibla.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import model.CityInfo;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final CompassQiblaActivity activity;

    public CityItemClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfo item = (CityInfo) parent.getAdapter().getItem(position);
        SharedPreferences.Editor editor = activity.getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).edit();
        // Same extraction as the search tab: "GMT+05:30" gives "5.5".
        String offsetHours = item.offsetHours();
        editor.putString("pref_city", item.name);
        editor.putString("latitude", item.latitude);
        editor.putString("longitude", item.longitude);
        editor.putString("timeZone", offsetHours);
        // commit() writes synchronously on the UI thread, so the values are stored before
        // onItemClick returns; its boolean result is not checked.
        editor.commit();
    }
}
