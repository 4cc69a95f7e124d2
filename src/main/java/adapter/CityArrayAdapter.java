package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import model.CityInfo;

/**
 * The city suggestions of the city pickers: each row shows a city's name, the typed text filters
 * by it, and getItem gives the CityInfo.
 */
public class CityArrayAdapter extends ArrayAdapter<CityInfo> {

    public CityArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<CityInfo> cities) {
        super(context, resource, textViewResourceId, cities);
    }
}
