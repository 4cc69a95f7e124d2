package app.qibla.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import model.CityInfo;

/**
 * Saves the tapped city under the same preferences file and keys as the search tab.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final CompassQiblaActivity activity;

    public CityItemClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfo item = (CityInfo) parent.getAdapter().getItem(position);
        SharedPreferences.Editor edit = activity.getSharedPreferences("pref_offline_data_prayer", 0).edit();
        // Same extraction as the search tab: "GMT+05:30" gives "5.5".
        String substring = item.offsetHours();
        edit.putString("pref_city", item.name);
        edit.putString("latitude", item.latitude);
        edit.putString("longitude", item.longitude);
        edit.putString("timeZone", substring);
        edit.commit();
    }
}
