/*
 * Shows a Qibla compass screen inside a navigation drawer, computing the great-circle bearing from
 * the device's location to fixed target coordinates. refreshQiblaDirection writes that bearing
 * into appPrefs under kiblat_derajat, and onCreate shows a stored nonzero bearing when
 * permission_granted is already recorded there. onCreate requests location permission with request
 * code 1, and onRequestPermissionsResult answers only that code: it records the grant and
 * recomputes, or finishes on denial. The compass sensor gets this activity's
 * CompassUpdateListener; onStart and onResume register it, while onPause and onStop unregister it.
 * Every onCreate also starts the quran activity on top of this one.
 */
package com.renteren.main.drawer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.renteren.main.compass_noads.CompassSensor;
import com.renteren.main.quran.quran;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.parityzone.findqibladirection.R;

import androidx.appcompat.app.AppCompatActivity;

import app.qibla.listeners.LocationHelper;

import listeners.CompassUpdateListener;
import listeners.DialFourClickListener;
import listeners.DialOneClickListener;
import listeners.DialSevenClickListener;
import listeners.DialSixClickListener;
import listeners.DialThreeClickListener;
import listeners.DialTwoClickListener;
import listeners.DialFiveClickListener;

public class Advance3DDrawer1Activity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener{
    public Advance3DDrawerLayout drawerLayout;

    /**
     * Private preferences holding permission_granted and the cached bearing kiblat_derajat, read
     * in onCreate and written by refreshQiblaDirection and onRequestPermissionsResult.
     */
    public SharedPreferences appPrefs;
    public CompassSensor compassSensor;
    public LocationHelper locationTracker;

    public ImageView qiblaImage;
    public float degrees;
    public ImageView dialImage;
    public TextView topText;
    public TextView bottomText;

    public SharedPreferences.Editor prefsEditor;
    /**
     * Default shared preferences, holding the welcomeScreenShown flag, the star and FAV keys and
     * the downloading value.
     */
    public SharedPreferences defaultPrefs;

    public Button dialButton1;
    public Button dialButton2;
    public Button dialButton3;
    public Button dialButton4;
    public Button dialButton5;
    public Button dialButton6;
    public Button dialButton7;

    /**
     * Builds a fresh LocationHelper on each call and reads its current fix, then shows the
     * coordinates and the bearing or a status message in topText and bottomText. It toggles the
     * arrow's visibility and reports the bearing in a Toast. Every branch sets both texts, so the
     * last caller's state wins.
     */
    public void refreshQiblaDirection(){
        locationTracker = new LocationHelper(this);

        if (locationTracker.canGetLocation) {
            double latitude = locationTracker.getLatitude();
            double longitude = locationTracker.getLongitude();
            bottomText.setText(
                    getResources().getString(R.string.your_location)
                            + "\nLat: " + latitude
                            + " Long: " + longitude);
            Log.e("TAG", "GPS is on");

            // The coordinates are read again for the bearing check, which is separate from the
            // values just displayed.
            double lat = locationTracker.getLatitude();
            double lon = locationTracker.getLongitude();

            // A position with both coordinates within 0.001 of zero is treated as having no fix yet,
            // so no bearing is computed and the arrow stays hidden.
            if (Math.abs(lat) < 0.001 && Math.abs(lon) < 0.001) {
                qiblaImage.setVisibility(View.INVISIBLE);
                qiblaImage.setVisibility(View.GONE);
                topText.setText(getResources().getString(R.string.location_not_ready));
                bottomText.setText(getResources().getString(R.string.location_not_ready));
            } else {
                // Coordinates of the Kaaba
                double destLng = 39.826206;
                double destLat = 21.422487;

                double lati1 = Math.toRadians(destLat);
                double lati2 = Math.toRadians(lat);
                // The longitude difference runs from the device to the target, so a target east of
                // the user gives a positive x and a bearing between 0 and 180.
                double longi1 = Math.toRadians(destLng - lon);

                // Initial great-circle bearing towards the Kaaba
                double x = (Math.sin(longi1) * Math.cos(lati1));
                // For a user at latitude 21.422487 and longitude 0, x is about 0.596 and y about
                // 0.079, giving a bearing of roughly 82.5 degrees, just north of east.
                double y = (Math.cos(lati2) * Math.sin(lati1)) - (Math.sin(lati2) * Math.cos(lati1) * Math.cos(longi1));

                // atan2 returns -180 to 180; adding 360 and taking the remainder maps it into 0 to
                // 360, so -45 becomes 315.
                Float direction = (float) ((Math.toDegrees(Math.atan2(x, y)) + 360) % 360);

                // Caching the bearing lets the next onCreate show it without a fresh fix, as long
                // as it exceeds 0.0001.
                SharedPreferences.Editor editor = appPrefs.edit();
                editor.putFloat("kiblat_derajat", direction);
                editor.apply();

                topText.setText(getResources().getString(R.string.qibla_direction)
                        + " "
                        + direction
                        + " " + getResources().getString(R.string.degree_from_north));

                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.qibla_direction)
                                + " "
                                + direction
                                + " " + getResources().getString(R.string.degree_from_north),
                        Toast.LENGTH_LONG).show();

                qiblaImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Without location access, the helper is asked to show its settings alert, and both
            // texts ask the user to enable location.
            locationTracker.showSettingsAlert();
            qiblaImage.setVisibility(View.INVISIBLE);
            qiblaImage.setVisibility(View.GONE);
            topText.setText(getResources().getString(R.string.pls_enable_location));
            bottomText.setText(getResources().getString(R.string.pls_enable_location));
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an open start drawer first and leaves the activity only when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_activity_advance_3d_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; as a drawer listener it
        // follows slides, and syncState matches the icon to the current open state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // optional 3d effect
        drawerLayout.setViewScale(Gravity.START, 0.96f);
        drawerLayout.setRadius(Gravity.START, 20f);
        drawerLayout.setViewElevation(Gravity.START, 8f);
        drawerLayout.setViewRotation(Gravity.START, 15f);

        appPrefs = getSharedPreferences("",MODE_PRIVATE);
        locationTracker = new LocationHelper(this);
        // The screen stays on while this window is visible, so the compass can be read without the
        // display timing out.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        qiblaImage = findViewById(R.id.main_image_qiblat);
        dialImage = findViewById(R.id.main_image_dial);
        topText = findViewById(R.id.teks_atas);
        bottomText = findViewById(R.id.teks_bawah);

        // The arrow starts hidden and is shown only once a bearing is available.
        qiblaImage.setVisibility(View.INVISIBLE);
        qiblaImage.setVisibility(View.GONE);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = defaultPrefs.edit();
        prefsEditor.putBoolean("star", false);
        prefsEditor.putStringSet("FAV", null);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // On the first launch only, the flag is set and downloading is cleared, and commit writes
        // them synchronously before onCreate continues.
        boolean welcomeScreenShown = defaultPrefs.getBoolean("welcomeScreenShown", false);
        if (!Boolean.valueOf(welcomeScreenShown)) {
            prefsEditor = defaultPrefs.edit();
            prefsEditor.putBoolean("welcomeScreenShown", true);
            prefsEditor.putString("downloading", null);
            prefsEditor.commit();
        }

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // permission_granted is written only by onRequestPermissionsResult after a grant, so a
        // fresh install always takes the request branch.
        boolean isPermissionGranted = appPrefs.getBoolean("permission_granted", false);
        if (Boolean.valueOf(isPermissionGranted)) {
            float direction = Float.valueOf(appPrefs.getFloat("kiblat_derajat", 0));
            // A missing key returns the default 0, so a bearing of exactly 0 is treated as not
            // cached and triggers a live computation.
            if (direction > 0.0001) {
                bottomText.setText(getResources().getString(R.string.your_location) + " " + getResources().getString(R.string.using_last_location));
                topText.setText(getResources().getString(R.string.qibla_direction) + " " + direction + " " + getResources().getString(R.string.degree_from_north));
                qiblaImage.setVisibility(View.VISIBLE);
            } else {
                refreshQiblaDirection();
            }
        } else {
            topText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
            bottomText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
            // Request code 1 must match the case in onRequestPermissionsResult. Below API 23 no
            // request is made, and the texts keep the not-granted message until a later grant is
            // recorded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
        }

        compassSensor = new CompassSensor(this);
        // The listener is handed this activity; the sensor is registered later by start() in
        // onStart and onResume.
        compassSensor.listener = new CompassUpdateListener(this);

        // This runs on every creation after the branches above, so its texts and arrow visibility
        // replace whatever the cached or permission branch set.
        refreshQiblaDirection();

        dialButton1 = findViewById(R.id.dial1);
        dialButton2 = findViewById(R.id.dial2);
        dialButton3 = findViewById(R.id.dial3);
        dialButton4 = findViewById(R.id.dial4);
        dialButton5 = findViewById(R.id.dial5);
        dialButton6 = findViewById(R.id.dial6);
        dialButton7 = findViewById(R.id.dial7);

        // Quran Redirect +
        // The Quran screen is started on every creation. This activity stays beneath it in the
        // back stack with its listeners already set.
        startActivity(new Intent(this, quran.class));
        // Quran Redirect -

        dialButton1.setOnClickListener(new DialOneClickListener(this));
        // Each dial button gets its own listener built with this activity, so the listeners can
        // reach its public fields.
        dialButton2.setOnClickListener(new DialTwoClickListener(this));
        dialButton3.setOnClickListener(new DialThreeClickListener(this));
        dialButton4.setOnClickListener(new DialFourClickListener(this));
        dialButton5.setOnClickListener(new DialFiveClickListener(this));
        dialButton6.setOnClickListener(new DialSixClickListener(this));
        dialButton7.setOnClickListener(new DialSevenClickListener(this));
    }

    @Override
    public void onPause() {
        // super.onPause is called before unregistering, and the null check covers a pause before
        // onCreate assigned the sensor.
        super.onPause();

        if (compassSensor != null) {
            // This undoes the sensor registration so readings stop while the activity is not in
            // the foreground. onStart and onResume call start() again on return.
            compassSensor.sensorManager.unregisterListener(compassSensor);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, such as from a cancelled request, counts as a denial;
                // only the first entry, fine location, is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences.Editor editor = appPrefs.edit();
                    editor.putBoolean("permission_granted", true);
                    editor.apply();

                    topText.setText(getResources().getString(R.string.msg_permission_granted));
                    bottomText.setText(getResources().getString(R.string.msg_permission_granted));

                    // The arrow is hidden until the refresh below computes a bearing from the
                    // now permitted fix.
                    qiblaImage.setVisibility(View.INVISIBLE);
                    qiblaImage.setVisibility(View.GONE);
                    refreshQiblaDirection();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_permission_required), Toast.LENGTH_LONG).show();
                    // Denial closes the screen after the toast, because the compass cannot work
                    // without location.
                    finish();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("CompassActivity", "stop compass");
        if(compassSensor != null) {
            // Unregistering here as well as in onPause stops readings even if stop is reached by
            // some other path; a repeated unregister of the same listener has no effect.
            compassSensor.sensorManager.unregisterListener(compassSensor);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any navigation item just closes the drawer.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu from R.menu.main is inflated, and the superclass result decides whether it is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here, so every selection goes to the default AppCompatActivity
        // behavior.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (compassSensor != null) {
            // Registration happens again on each return to the foreground, pairing with the
            // unregister in onPause.
            compassSensor.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d("CompassActivity", "start compass");
        if (compassSensor != null) {
            // Starting here as well as in onResume means start() runs twice on a normal launch,
            // once from each callback.
            compassSensor.start();
        }
    }


}
