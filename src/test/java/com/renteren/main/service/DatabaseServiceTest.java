/*
 * Test of the city import service. It creates the service and calls onHandleIntent directly, then
 * reads the "pref_city_info" preferences for the count, the first entry and the first-time flag.
 * After a key is removed, a second run must leave it missing, which shows that the import is not
 * repeated once the flag is false.
 */
package com.renteren.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseServiceTest {

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatabaseService.class);
        // onHandleIntent runs synchronously on the test thread, so the preferences are written
        // before start() returns.
        Robolectric.buildService(DatabaseService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void importsTheCitiesOnceInTheOrderTheReadersSplit() {
        start();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_city_info", Context.MODE_PRIVATE);
        assertEquals(16, prefs.getInt("pref_size", 0));
        // The fields are joined by "%": city, country, latitude, longitude, UTC offset and time
        // zone id.
        assertEquals("Mardan%Pakistan%34.1989%72.0231%+05:00%Asia/Karachi", prefs.getString("cities_info_0", null));
        assertFalse(prefs.getBoolean("isFirstTime", true));

        // With isFirstTime now false, the second run must skip the import, so the removed entry
        // stays missing.
        prefs.edit().remove("cities_info_0").commit();
        start();
        assertEquals(null, prefs.getString("cities_info_0", null));
    }
}
