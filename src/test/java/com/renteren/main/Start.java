package com.renteren.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renteren.main.service.DatabaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric (bash start.sh): runs the city import that the
 * splash starts and prints the cities it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DatabaseService.class);
        Robolectric.buildService(DatabaseService.class, intent).create().get().onHandleIntent(intent);
        SharedPreferences prefs = context.getSharedPreferences("pref_city_info", Context.MODE_PRIVATE);
        int size = prefs.getInt("pref_size", 0);
        System.out.println("Cities stored: " + size);
        for (int i = 0; i < size; i++) {
            System.out.println("  " + prefs.getString("cities_info_" + i, ""));
        }
    }
}
