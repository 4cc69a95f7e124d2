/*
 * Loads the bundled city list into shared preferences once, on an intent that arrives while the
 * "isFirstTime" flag is missing or true. The asset is read into a string and parsed as a JSON
 * array. Each entry is added to the in-memory cities list and also stored as one '%'-joined string
 * under "cities_info_" plus its index, and "pref_size" records the count. A reader can rebuild the
 * list by looping from 0 to pref_size - 1 over those keys.
 */
package com.renteren.main.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CityInfo;

public class DatabaseService extends IntentService {

    public SharedPreferences cityPrefs;
    public SharedPreferences.Editor prefsEditor;
    public ArrayList<CityInfo> cities = new ArrayList<>();


    /**
     * IntentService needs a name for its worker thread, so one is passed to the superclass here.
     */
    public DatabaseService() {
        super("Service");

    }


    @Override
    public void onHandleIntent(Intent intent) {

        cityPrefs = getSharedPreferences("pref_city_info", MODE_PRIVATE);
        prefsEditor = cityPrefs.edit();

        // Defaults to true, so a fresh install with no saved flag takes the import path. After a
        // successful import the flag is false, and later intents do nothing.
        Boolean IsFirstTime = cityPrefs.getBoolean("isFirstTime", true);

        if (IsFirstTime) {
            //converting json file to json array

            String json = null;
            try {

                InputStream is = getAssets().open("cities_info.json");

                // The buffer is sized from available() and filled by a single read call, and the
                // bytes are then decoded as UTF-8.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }


            try {
                JSONArray jsonArray = new JSONArray(json);
                // Stored before the loop so it equals the number of cities_info_ keys written;
                // three array entries give pref_size 3 and keys cities_info_0 to cities_info_2.
                prefsEditor.putInt("pref_size", jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String City = jsonObject.getString("city");
                    String Country = jsonObject.getString("country");
                    String Latitude = jsonObject.getString("latitude");
                    String Longitude = jsonObject.getString("longitude");
                    String TimeZone = jsonObject.getString("time_zone");
                    String TimezoneName = jsonObject.getString("timezone_name");

                    CityInfo cityObj = new CityInfo();
                    cityObj.name = City;
                    cityObj.country = Country;
                    cityObj.latitude = Latitude;
                    cityObj.longitude = Longitude;
                    cityObj.timeZone = TimeZone;
                    cities.add(cityObj);

                    // Fields are joined with '%' in this order: city, country, latitude,
                    // longitude, time zone, timezone name. A '%' inside any value would shift the
                    // fields for a reader splitting on '%'.
                    prefsEditor.putString("cities_info_" + i, City + "%" + Country + "%" + Latitude + "%" + Longitude + "%" + TimeZone + "%" + TimezoneName);
                }

                // The flag and every city string are written in one synchronous commit, reached
                // only if every entry parsed. A JSONException skips it, so the edits in this
                // editor are never saved and the flag stays true, and a later intent repeats the
                // import.
                prefsEditor.putBoolean("isFirstTime", false);
                prefsEditor.commit();


            } catch (JSONException e) {
                e.printStackTrace();

            }


        }


    }


}
