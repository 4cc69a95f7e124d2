/*
 * Shows a compass dial with a qibla arrow, works out the arrow's bearing from the device's
 * position, and lets the user set that position by GPS or from a stored city list. A position
 * comes from LocationHelper, gpsListener or the location dialog and is written to the
 * "pref_offline_data_prayer" preferences. loadSavedLocation then reads it back, recomputes and
 * stores the bearing in appPrefs, feeds the position to sensorListener and starts a
 * QiblaLookupTask whose results return through deltaHandler. Each result eases the arrow and dial
 * through a short rotation, and the end of each rotation restarts a 200 ms timer running
 * CompassSensorUpdateTask. compassSensor runs between onStart and onStop, and sensorListener is
 * released in onPause. onCreate wires the drawer, the dial and shortcut buttons, the billing
 * ripple and the interstitial ad, which hand off to listener classes and other activities.
 */
package com.renteren.main.compass_noads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.parityzone.findqibladirection.R;
import com.skyfishjy.library.RippleBackground;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.prayer.CompassSensorData;
import app.prayer.QiblaLookupTask;

import ads.AdCloseListener;
import ads.InterstitialAdManager;

import adapter.CityArrayAdapter;

import model.CityInfo;

import app.qibla.listeners.ArrowThemeDialogClickListener;
import app.qibla.listeners.CityItemClickListener;
import app.qibla.listeners.CompassActionClickListener;
import app.qibla.listeners.CompassSensorUpdateTask;
import app.qibla.listeners.DialogDismissRefreshClickListener;
import listeners.DialogOkClickListener;
import listeners.Dial1ClickListener;
import listeners.Dial2ClickListener;
import listeners.Dial3ClickListener;
import listeners.Dial4ClickListener;
import listeners.Dial5ClickListener;
import listeners.Dial6ClickListener;
import listeners.Dial7ClickListener;
import listeners.Dial8ClickListener;
import app.qibla.listeners.InternetCheckClickListener;
import app.qibla.listeners.LocationHelper;
import listeners.MainButtonClickListener;
import app.qibla.listeners.OfflineCityModeClickListener;
import app.qibla.listeners.OnlineCitySearchClickListener;
import app.qibla.listeners.SecondCompassActionClickListener;
import listeners.Shortcut1ClickListener;
import listeners.Shortcut2ClickListener;
import listeners.Shortcut3ClickListener;
import listeners.Shortcut4ClickListener;
import listeners.Shortcut5ClickListener;

import app.billing.BillingManager;

/**
 * The activity is its own listener for four things: the rotations started by easeRotation, changes
 * to the default preferences (registered in onCreate), drawer item taps and interstitial ad
 * events.
 */
public class CompassQiblaActivity extends AppCompatActivity
        implements Animation.AnimationListener, SharedPreferences.OnSharedPreferenceChangeListener, NavigationView.OnNavigationItemSelectedListener, AdCloseListener {

    public static int bannerShowCount = 1;
    public static int adClickCounter;
    public AlertDialog themeDialog;
    /**
     * Set true in onStart and false in onStop.
     */
    public boolean isCompassActive;
    /**
     * loadCities fills this from preferences and swaps in a fresh list on every call.
     */
    public ArrayList<CityInfo> cities = new ArrayList<>();
    public InterstitialAdManager interstitialAd;
    /**
     * Together with hasLocation and currentLocation, this picks the message shown by
     * updateScreenMessage; a face-down screen takes priority.
     */
    public boolean screenUp = true;
    public boolean hasLocation = true;
    public CompassSensor compassSensor;
    public LocationHelper locationHelper;
    public SharedPreferences appPrefs;
    /**
     * Main-screen city label, set from the stored city in onCreate and from the geocoded locality
     * in loadSavedLocation.
     */
    public TextView locationTextView;
    /**
     * progressBar and currentLocationText belong to the location dialog and are assigned only in
     * showLocationDialog. The GPS paths and loadSavedLocation write to them, so they rely on that
     * dialog having been built first.
     */
    public ProgressBar progressBar;
    public String currentCity;
    /**
     * Null while no fixed city is chosen; applyPreferenceLocation sets it, and switching GPS on
     * resets it to null.
     */
    public Location currentLocation = null;
    public TextView currentLocationText;
    /**
     * Obtained in onCreate. The first path that gets a geocoded fix removes gpsListener through it
     * and then sets it to null, so later paths skip the removal.
     */
    public LocationManager locationManager;
    public float dialRotation;
    public String locality;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView qiblatImage;
    public RelativeLayout rel1Layout;
    /**
     * Last position held in float precision, about seven significant digits; written by the GPS
     * paths and by loadSavedLocation.
     */
    public float latitude;
    public float longitude;
    public Button locationButton;
    public Button button2, button3, button4, button5, button6;
    public AlertDialog locationDialog;
    public Button shortcutButton1, shortcutButton2, shortcutButton3, shortcutButton4, shortcutButton5;
    public Button seeButton;
    public ImageView qiblaArrow;
    public ImageView dialImage;
    public ImageView qiblatImage1;
    public Advance3DDrawerLayout drawerLayout;
    public BillingManager billingManager;
    public RippleBackground contentRipple;
    public RelativeLayout themeOption1, themeOption2, themeOption3, themeOption4, themeOption5, themeOption6, themeOption7, themeOption8, themeOption9, themeOption10, themeOption11,
        themeOption12, themeOption13, themeOption14, themeOption15;
    /**
     * Receives both location fixes and sensor events. onSharedPreferenceChanged registers it for
     * location updates, and onPause unregisters it from location and from the accelerometer and
     * magnetic sensors.
     */
    public final CompassSensorData sensorListener = new CompassSensorData(this);
    /**
     * deltaHandler sets this back to false once a lookup result has been applied to the views.
     */
    public boolean updatePending = false;
    /**
     * Created or replaced in onAnimationEnd and cancelled in onDestroy.
     */
    public Timer updateTimer = null;
    /**
     * Handles the results posted by the qibla lookup task.
     */
    public final Handler deltaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 carry angles; any other message is ignored and leaves
            // updatePending as it was.
            if (msg.what == 1) {
                // The angles are stored in the bundle
                Bundle b = msg.getData();
                // Each flag says whether its delta is in the bundle. A delta is read only when its
                // flag is set, because unboxing a missing Double would throw NullPointerException.
                boolean qibla = b.getBoolean("qibla");
                boolean compass = b.getBoolean("compass");

                if (qibla) {
                    double qiblaDelta = (Double) b.get("qiblaDelta");
                    // The qibla delta turns the arrow image and the compass delta turns the dial
                    // image, each through easeRotation.
                    easeRotation(qiblaArrow, qiblaDelta);
                }

                if (compass) {
                    double compassDelta = (Double) b.get("compassDelta");
                    easeRotation(dialImage, compassDelta);
                }
                // Cleared only after both rotations have been started.
                updatePending = false;
            }
        }
    };
    public RelativeLayout themeOption16, themeOption17, themeOption18;
    public Button dialButton1, dialButton7, dialButton8;
    /**
     * One-shot listener: once a fix has been geocoded, its updates are removed and locationManager
     * is set to null.
     */
    public final LocationListener gpsListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // The dialog's spinner is hidden as soon as any callback arrives, even one that is
            // then skipped below.
            progressBar.setVisibility(View.GONE);
            currentLocationText.setVisibility(View.VISIBLE);

            List<Address> addresses;
            if (location != null) {
                // A fix with either coordinate exactly 0.0 is ignored, and the listener stays
                // registered for the next one.
                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {

                    try {
                        // The coordinates used for geocoding come from a new LocationHelper, not
                        // from the delivered location. If the helper cannot locate, a settings
                        // prompt is shown and the earlier latitude and longitude fields are used.
                        LocationHelper helper = new LocationHelper(CompassQiblaActivity.this);
                        if (helper.canGetLocation == false) {
                            helper.showSettingsAlert();
                        } else {
                            latitude = (float) helper.getLatitude();
                            longitude = (float) helper.getLongitude();
                        }
                        Geocoder gcd = new Geocoder(CompassQiblaActivity.this, Locale.getDefault());
                        // Asks for at most one address. getFromLocation throws IOException when
                        // the geocoder cannot be reached, and the empty catch then skips the rest,
                        // including removing the updates.
                        addresses = gcd.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && addresses.size() > 0) {

                            locality = (addresses.get(0).getLocality());

                            // The "pref_offline_data_prayer" file is shared with
                            // showLocationDialog, onCreate and loadSavedLocation, which read the
                            // same city and coordinate keys.
                            SharedPreferences citySstate = getSharedPreferences(
                                    "pref_offline_data_prayer", MODE_PRIVATE);
                            SharedPreferences.Editor editp = citySstate.edit();

                            // for city
                            if (locality != null && !locality.equals("")) {
                                // These are the delivered location's coordinates at full double
                                // precision. They are stored as strings because every reader
                                // parses them back with parseDouble or parseFloat.
                                editp.putString("latitude", String.valueOf(location.getLatitude()));
                                editp.putString("longitude", String.valueOf(location.getLongitude()));
                                editp.putString("pref_city", locality);
                                currentLocationText.setText(locality);
                                // commit() writes synchronously, so loadSavedLocation, which reads
                                // these keys back, sees the new values.
                                editp.commit();

                                loadSavedLocation();
                            } else {

                                // With no locality, the last stored city is kept. If none was ever
                                // stored, the fixed fallback "mardan" is written, and
                                // showLocationDialog recognises that string and asks for a manual
                                // location.
                                String city = citySstate.getString("pref_city", "NO_CITY");
                                currentLocationText.setText("GPS doesn't recognize your current location");

                                if (!city.equals("NO_CITY")) {
                                    editp.putString("pref_city", city);
                                } else {
                                    editp.putString("pref_city", "mardan");
                                }
                                editp.commit();
                            }
                        }
                        // Stops further fixes once one has been geocoded; the null check skips
                        // this when an earlier path already removed them.
                        if (locationManager != null) {
                            locationManager.removeUpdates(gpsListener);
                            locationManager = null;
                        }
                    } catch (IOException ex) {
                    }
                }
            }

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Loads a new interstitial unless the user is ad-free. The activity is set as close listener
     * first, so callbacks reach it. onCreate creates interstitialAd under the same ad-free check.
     */
    public static void loadInterstitialAd(CompassQiblaActivity activity) {
        if (!policy.AdPolicyHelper.isAdFree(activity)) {
            activity.interstitialAd.adCloseListener = activity;
            activity.interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        }
    }

    /**
     * Builds the modal location dialog and stores its text view and spinner on the activity, so
     * the GPS callbacks and loadSavedLocation can update the dialog while it is open.
     */
    public static void showLocationDialog(final CompassQiblaActivity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_autocomplete_textview, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        final AutoCompleteTextView autoCompleteTextView = dialogView.findViewById(R.id.tv_auto_complete_text);
        autoCompleteTextView.setVisibility(View.VISIBLE);

        Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button okBtn = dialogView.findViewById(R.id.btn_ok);
        final LinearLayout currentLocationLayout = dialogView.findViewById(R.id.layout_currentLocation);
        activity.currentLocationText = dialogView.findViewById(R.id.tvCurrentLocDisplay);
        ImageView markerImage = dialogView.findViewById(R.id.imgMarker);
        activity.progressBar = dialogView.findViewById(R.id.progress);
        TextView tvCurrentLoc = dialogView.findViewById(R.id.tvCurrentLocation);
        final TextView tvManualLoc = dialogView.findViewById(R.id.tvManualLocation);

        // The dialog opens in current-location mode: the location panel is shown and the search
        // field hidden.
        currentLocationLayout.setVisibility(View.VISIBLE);
        autoCompleteTextView.setVisibility(View.GONE);

        SharedPreferences prefs =
                activity.getSharedPreferences("pref_offline_data_prayer", MODE_PRIVATE);

        // Shows the stored city, or "Fetching.." when none is stored. The fallback city string
        // written by the GPS paths is replaced with a hint to set the location manually.
        String text2 = prefs.getString("pref_city", "Fetching..");
        if (text2.equals("mardan")) {
            activity.currentLocationText.setText("GPS doesn't track your current\nlocation set location manually");
        } else {
            activity.currentLocationText.setText(text2);
        }

        // The marker and the two mode labels pass control to listener classes. Those classes
        // receive the views they need to switch between the current-location panel and the city
        // search field.
        markerImage.setOnClickListener(new InternetCheckClickListener(activity));


        tvCurrentLoc.setOnClickListener(new OfflineCityModeClickListener(activity, tvCurrentLoc, currentLocationLayout, autoCompleteTextView, tvManualLoc));

        tvManualLoc.setOnClickListener(new OnlineCitySearchClickListener(activity, tvManualLoc, currentLocationLayout, autoCompleteTextView, tvCurrentLoc));

        if (autoCompleteTextView.getVisibility() == View.VISIBLE) {

            activity.loadCities();
            CityArrayAdapter adapter = new CityArrayAdapter(activity, R.layout.list_view_row, R.id.textViewItem, activity.cities);

            autoCompleteTextView.setThreshold(3);
            autoCompleteTextView.setAdapter(adapter);

            autoCompleteTextView.setOnItemClickListener(new CityItemClickListener(activity));
        }
        // Cancel and OK get the dialog itself so their listeners can dismiss it; OK also receives
        // the search field.
        cancelBtn.setOnClickListener(new DialogDismissRefreshClickListener(activity, dialog));

        okBtn.setOnClickListener(new DialogOkClickListener(activity, autoCompleteTextView, dialog));


        // The city list is reread from preferences each time the dialog opens.
        activity.loadCities();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Back presses and outside taps do not cancel it, so code has to close it, such as the
        // listeners on its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Computes the initial great-circle bearing from the given position to a fixed target point,
     * in degrees clockwise from north. The result is stored as "kiblat_derajat" in appPrefs, which
     * onCreate reads to decide whether to compute again, and the arrow is shown.
     */
    public void updateQiblaDirection(double currentLatitude, double currentLongitude) {
        locationHelper = new LocationHelper(this);
        // When the helper reports location as unavailable, the user is sent a settings prompt and
        // the arrow is hidden with nothing stored.
        if (locationHelper.canGetLocation == false) {
            locationHelper.showSettingsAlert();
            qiblaArrow.setVisibility(View.INVISIBLE);
            qiblaArrow.setVisibility(View.GONE);
        } else {
            locationHelper.getLatitude();
            locationHelper.getLongitude();
            Log.e("TAG", "GPS is on");

            // Both values within 0.001 of zero count as no position: the arrow is hidden and no
            // bearing is stored.
            if (Math.abs(currentLatitude) < 0.001 && Math.abs(currentLongitude) < 0.001) {
                qiblaArrow.setVisibility(View.INVISIBLE);
                qiblaArrow.setVisibility(View.GONE);
            } else {
                // The fixed target point in radians, from latitude 21.422487 and longitude
                // 39.826206 in degrees.
                double lat = Math.toRadians(21.422487);
                double longitutde = Math.toRadians(39.826206);

                double phi = Math.toRadians(currentLatitude);
                double lambda = Math.toRadians(currentLongitude);
                // psi is the longitude difference from the current position to the target.
                double psi = longitutde - lambda;

                // (2) calculate qiblat direction
                double y = Math.sin(psi);
                // bearing = atan2(sin Δλ, cos φ·tan φt − sin φ·cos Δλ). At latitude 0 on the
                // target's longitude, Δλ = 0, y = 0 and x = tan(21.42°) ≈ 0.392, so the bearing is
                // 0°. At latitude 45 on the same longitude, x ≈ 0.707·0.392 − 0.707 ≈ −0.43, and
                // atan2(0, −0.43) gives 180°.
                double x = Math.cos(phi) * Math.tan(lat) - Math.sin(phi) * Math.cos(psi);
                // atan2 returns −180 to 180 degrees; adding 360 and taking % 360 maps that onto 0
                // to 360, so −90 becomes 270 and 45 stays 45.
                double qiblat = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
                Float derajat_kiblat = (float) qiblat;

                // (4) save qiblat direction
                SharedPreferences.Editor editp = appPrefs.edit();
                editp.putFloat("kiblat_derajat", derajat_kiblat);
                // apply() writes to disk in the background, but later reads in this process see
                // the new value at once.
                editp.apply();

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.qibla_direction)
                        + " " + derajat_kiblat + " " +
                        getResources().getString(R.string.degree_from_north), Toast.LENGTH_LONG).show();
                // Shown only when a bearing has been computed and stored.
                qiblaArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds cities from the "pref_city_info" file. "pref_size" holds the count, and keys
     * "cities_info_0" to size − 1 each hold six '%'-separated fields. For example,
     * "A%B%1.5%2.5%3%x" gives name A, country B, latitude "1.5", longitude "2.5" and time zone
     * "3". A missing or zero count leaves the list empty.
     */
    public final void loadCities() {
        cities = new ArrayList<>();

        SharedPreferences cid = getSharedPreferences(
                "pref_city_info", MODE_PRIVATE);

        int size = cid.getInt("pref_size", 0);

        for (int i = 0; i < size; i++) {
            String s = cid.getString("cities_info_" + i, null);
            // Java's split drops trailing empty fields, so "A%B%1%2%3%" yields five parts and the
            // read of splits[5] throws ArrayIndexOutOfBoundsException. A missing key returns null,
            // which throws NullPointerException on split.
            String[] splits = s.split("%");

            CityInfo cityInfo = new CityInfo();
            cityInfo.name = splits[0];

            cityInfo.country = splits[1];
            cityInfo.latitude = splits[2];
            cityInfo.longitude = splits[3];
            cityInfo.timeZone = splits[4];
            String extra = splits[5];


            cities.add(cityInfo);
        }
    }

    /**
     * Follows the same flow as gpsListener.onLocationChanged, but it is called on demand and takes
     * its position from LocationHelper through the latitude and longitude fields. Without fine or
     * coarse location permission it does nothing, and the spinner stays visible.
     */
    public void updateLocationFromGps() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            List<Address> addresses;


            LocationHelper helper = new LocationHelper(this);
            // When location is unavailable, the fields keep their earlier values; if those are
            // still the 0 defaults, the check below stops the method.
            if (helper.canGetLocation == false) {
                helper.showSettingsAlert();

            } else {
                latitude = (float) helper.getLatitude();
                longitude = (float) helper.getLongitude();
            }


            progressBar.setVisibility(View.GONE);
            currentLocationText.setVisibility(View.VISIBLE);

            // Either coordinate exactly 0 skips geocoding, storage and the removal of gpsListener.
            if (latitude != 0.0f && longitude != 0.0f) {

                try {

                    Geocoder gcd = new Geocoder(this, Locale.getDefault());
                    addresses = gcd.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && addresses.size() > 0) {

                        locality = (addresses.get(0).getLocality());

                        SharedPreferences citySstate = getSharedPreferences(
                                "pref_offline_data_prayer", MODE_PRIVATE);
                        SharedPreferences.Editor editp = citySstate.edit();

                        // for city
                        if (locality != null && !locality.equals("")) {
                            // Here the float fields are stored, so these strings carry float
                            // precision, unlike the gpsListener path.
                            editp.putString("latitude", String.valueOf(latitude));
                            editp.putString("longitude", String.valueOf(longitude));
                            editp.putString("pref_city", locality);
                            currentLocationText.setText(locality);
                            editp.commit();

                            // Runs after the synchronous commit above, so it reads back the
                            // position just written.
                            loadSavedLocation();
                        } else {

                            String city = citySstate.getString("pref_city", "NO_CITY");
                            currentLocationText.setText("GPS doesn't recognize your current location");

                            if (!city.equals("NO_CITY")) {
                                editp.putString("pref_city", city);
                            } else {
                                editp.putString("pref_city", "mardan");
                            }
                            editp.commit();
                        }
                    }
                    // Removes gpsListener's updates as well, so a fix found on demand also ends
                    // the one-shot GPS request.
                    if (locationManager != null) {
                        locationManager.removeUpdates(gpsListener);
                        locationManager = null;
                    }
                } catch (IOException ex) {
                }
            }

        }

    }

    /**
     * The screen-down message wins. The no-location message needs both hasLocation false and
     * currentLocation null, so with the screen up and a location set nothing on screen changes.
     */
    public final void updateScreenMessage() {
        if (!screenUp) {
            screenUp = false;
            showNoLocationMessage(getString(R.string.screen_down_text));
        } else if (!hasLocation && currentLocation == null) {
            hasLocation = false;
            showNoLocationMessage(getString(R.string.no_location_yet));
        }
    }

    /**
     * The preference holds a 1-based index as a string: "3" selects CityLocation.values()[2]. When
     * the key is absent, MENU_TEHRAN's id is used. A non-numeric value throws
     * NumberFormatException, and an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public final void applyPreferenceLocation(SharedPreferences sharedPreferences, String key) {
        int index = Integer.parseInt(sharedPreferences.getString(key, String.valueOf(compass.CityLocation.MENU_TEHRAN.id))) - 1;

        Location location = compass.CityLocation.values()[index].location;
        // The chosen city's location reaches sensorListener the same way a real fix does.
        sensorListener.onLocationChanged(location);
        String.format(getString(R.string.default_location_text), currentCity);
        // Because currentLocation is now set, updateScreenMessage below can only show the
        // screen-down message, even though hasLocation is false.
        currentLocation = location;
        hasLocation = false;

        updateScreenMessage();
    }

    /**
     * Turns the view through the last delta degrees into the angle it now stands at, with this
     * activity told of the end, which restarts the update timer.
     */
    public final void easeRotation(View view, double delta) {
        // Any running rotation is cleared first, so each view has at most one animation at a time.
        view.clearAnimation();
        // Rotates from −delta to 0 degrees around the view's center. With a delta of 30, the view
        // starts 30° counter-clockwise of its resting angle and turns back over 200 ms.
        Animation rotation = new RotateAnimation((float) -delta, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(200L);
        rotation.setAnimationListener(this);
        view.startAnimation(rotation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // animations.AnimationTracker keeps a shared count of running animations. It is
        // decremented only when above zero, so it never goes negative, and onPause resets it to 0.
        if (animations.AnimationTracker.getAnimationCount() <= 0) {
            Log.d("namaz", "An animation ended but no animation was on run!!!!!!!!!");
        } else {
            animations.AnimationTracker.animationCount.decrementAndGet();
        }
        // Both branches leave a single new timer that runs CompassSensorUpdateTask at once and
        // then every 200 ms. Any earlier timer is cancelled first, so two tasks never run side by
        // side.
        if (updateTimer == null) {
            updateTimer = new Timer();
            updateTimer.schedule(new CompassSensorUpdateTask(this), 0, 200L);
        } else {
            updateTimer.cancel();
            updateTimer = new Timer();
            updateTimer.schedule(new CompassSensorUpdateTask(this), 0, 200L);
        }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Closing the drawer does not stop the navigation below: both branches end by bringing back
     * QiblaActivity (the one below, or a new one) and finishing this one.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
        startActivity(new Intent(CompassQiblaActivity.this, QiblaActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_compass_activity_advance_3d_1);

        // The billing manager is kept so that tapping the ripple can query product details; the
        // ripple is hidden below for ad-free users.
        billingManager = new BillingManager(getApplicationContext(), this);
        contentRipple = findViewById(R.id.content_ripple);
        contentRipple.startRippleAnimation();
        contentRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingManager != null) {
                    billingManager.queryProductDetails();
                }
            }
        });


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
        // The toggle links the toolbar's drawer button to drawerLayout, and syncState sets the
        // icon to match the drawer's current state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // While the start drawer opens, the content view is scaled to 96%, given corner radius 20
        // and elevation 8, and rotated by 15 degrees.
        drawerLayout.setViewScale(GravityCompat.START, 0.96f);
        drawerLayout.setRadius(GravityCompat.START, 20f);
        drawerLayout.setViewElevation(GravityCompat.START, 8);
        drawerLayout.setViewRotation(GravityCompat.START, 15);
        appPrefs = getSharedPreferences("", MODE_PRIVATE);
        locationHelper = new LocationHelper(this);
        // The screen stays on while this activity is visible, so the compass keeps updating.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        qiblaArrow = findViewById(R.id.main_image_qiblat);
        dialImage = findViewById(R.id.main_image_dial);
        // The arrow stays hidden until a bearing is known; the code below shows it once one is
        // stored or computed.
        qiblaArrow.setVisibility(View.INVISIBLE);
        qiblaArrow.setVisibility(View.GONE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("star", false);
        prefsEditor.putStringSet("FAV", null);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // On the first start, welcomeScreenShown is set and "downloading" is cleared in one
        // commit; later starts leave both as they are.
        Boolean firstStart = prefs.getBoolean("welcomeScreenShown", false);
        if (!firstStart) {
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("welcomeScreenShown", true);
            prefsEditor.putString("downloading", null);
            prefsEditor.commit();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Changes to the default preferences now reach onSharedPreferenceChanged, where GPS or a
        // chosen city sets the position.
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Kept so the GPS paths can remove gpsListener's updates later.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Ad-free users get no purchase ripple and no interstitial; everyone else gets an
        // interstitial loaded with this activity as its listener.
        if (policy.AdPolicyHelper.isAdFree(this)) {
            contentRipple.setVisibility(View.GONE);
        } else {
            interstitialAd = new InterstitialAdManager(this);
            interstitialAd.adCloseListener = this;
            interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        }
        // request the location permissions unless they were granted before
        if (appPrefs.getBoolean("permission_granted", false)) {
            // A stored bearing above 0.0001 is trusted and the arrow is shown. The default 0 means
            // none is stored, so a bearing is computed now from LocationHelper's position; a
            // stored bearing of exactly 0 is computed again too.
            Float derajat_kiblat = appPrefs.getFloat("kiblat_derajat", 0);
            if (derajat_kiblat > 0.0001)
                qiblaArrow.setVisibility(View.VISIBLE);
            else
                updateQiblaDirection((locationHelper = new LocationHelper(this)).getLatitude(), locationHelper.getLongitude());
        } else {
            // Request code 1 is matched in onRequestPermissionsResult. Below API 23, permissions
            // are granted at install, so nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            }
        }

        // Compass
        compassSensor = new CompassSensor(this);
        // compassSensor is created only here. onStart starts it and onStop unregisters it.
        compassSensor.listener = new CompassSensorCallback(this);

        locationHelper = new LocationHelper(this);
        // When location is available, the bearing is computed again here with the same formula as
        // updateQiblaDirection, starting from the stored position.
        if (locationHelper.canGetLocation == false) {
            locationHelper.showSettingsAlert();
            qiblaArrow.setVisibility(View.INVISIBLE);
            qiblaArrow.setVisibility(View.GONE);
        } else {
            locationHelper.getLatitude();
            locationHelper.getLongitude();
            Log.e("TAG", "GPS is on");
            SharedPreferences citySstate = getSharedPreferences("pref_offline_data_prayer", MODE_PRIVATE);

            SharedPreferences prefs = getSharedPreferences("pref_offline_data_prayer", MODE_PRIVATE);

            // Stored strings take precedence over these default coordinates. The helper's
            // position, cast to float, replaces both when the helper can locate.
            double currentLatitude = Double.parseDouble(prefs.getString("latitude", "24.5247"));
            double currentLongitude = Double.parseDouble(prefs.getString("longitude", "39.5692"));

            LocationHelper helper = new LocationHelper(this);
            if (helper.canGetLocation == false) {
                helper.showSettingsAlert();

            } else {
                currentLatitude = (float) helper.getLatitude();
                currentLongitude = (float) helper.getLongitude();
            }


            // The chosen position is written back with commit before the bearing is computed, so
            // later readers of these keys get it.
            SharedPreferences.Editor editp = citySstate.edit();
            editp.putString("latitude", String.valueOf(currentLatitude));
            editp.putString("longitude", String.valueOf(currentLongitude));

            editp.commit();

            // Both coordinates within 0.001 of zero count as no position, so the arrow is hidden
            // and no bearing is stored.
            if (Math.abs(currentLatitude) < 0.001 && Math.abs(currentLongitude) < 0.001) {
                qiblaArrow.setVisibility(View.INVISIBLE);
                qiblaArrow.setVisibility(View.GONE);
            } else {
                double lat = Math.toRadians(21.422487);
                double longitutde = Math.toRadians(39.826206);

                double phi = Math.toRadians(currentLatitude);
                double lambda = Math.toRadians(currentLongitude);
                double psi = longitutde - lambda;

                // (2) calculate qiblat direction
                double y = Math.sin(psi);
                double x = Math.cos(phi) * Math.tan(lat) - Math.sin(phi) * Math.cos(psi);
                double qiblat = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
                Float derajat_kiblat = (float) qiblat;

                // (4) save qiblat direction
                SharedPreferences.Editor editp2 = appPrefs.edit();
                editp2.putFloat("kiblat_derajat", derajat_kiblat);
                editp2.apply();

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.qibla_direction)
                        + " " + derajat_kiblat + " " +
                        getResources().getString(R.string.degree_from_north), Toast.LENGTH_LONG).show();
                qiblaArrow.setVisibility(View.VISIBLE);
            }
        }

        // Each dial button gets its own listener class, constructed with this activity so it can
        // reach the public fields above.
        dialButton1 = findViewById(R.id.dial1);
        button2 = findViewById(R.id.dial2);
        button3 = findViewById(R.id.dial3);
        button4 = findViewById(R.id.dial4);
        button5 = findViewById(R.id.dial5);
        button6 = findViewById(R.id.dial6);
        dialButton7 = findViewById(R.id.dial7);
        dialButton8 = findViewById(R.id.dial8);

        Button button11 = findViewById(R.id.dial9);
        seeButton = findViewById(R.id.see);
        qiblatImage = findViewById(R.id.main_image_qiblat);
        qiblatImage1 = findViewById(R.id.main_image_qiblat1);


        dialButton1.setOnClickListener(
                new Dial1ClickListener(this)
        );

        button2.setOnClickListener(
                new Dial2ClickListener(this)
        );


        button3.setOnClickListener(
                new Dial3ClickListener(this)
        );


        button4.setOnClickListener(
                new Dial4ClickListener(this)
        );

        button5.setOnClickListener(
                new Dial5ClickListener(this)
        );

        button6.setOnClickListener(
                new Dial6ClickListener(this)
        );

        dialButton7.setOnClickListener(
                new Dial7ClickListener(this)
        );

        dialButton8.setOnClickListener(
                new Dial8ClickListener(this)
        );

        // The five shortcut buttons and the main option button also hand their taps to listener
        // classes built with this activity.
        shortcutButton1 = findViewById(R.id.myButton1);
        shortcutButton2 = findViewById(R.id.myButton2);
        shortcutButton3 = findViewById(R.id.myButton3);
        shortcutButton4 = findViewById(R.id.myButton4);
        shortcutButton5 = findViewById(R.id.myButton5);

             Button optionButton = findViewById(R.id.button1);

        optionButton.setOnClickListener(
                new MainButtonClickListener(this));

        shortcutButton1.setOnClickListener(
                new Shortcut1ClickListener(this)
        );


        shortcutButton2.setOnClickListener(
                new Shortcut2ClickListener(this)
        );


        shortcutButton3.setOnClickListener(
                new Shortcut3ClickListener(this)
        );


        shortcutButton4.setOnClickListener(
                new Shortcut4ClickListener(this)
        );


        shortcutButton5.setOnClickListener(
                new Shortcut5ClickListener(this)
        );


        // The see button opens the arrow theme dialog through its listener.
        seeButton.
                setOnClickListener(
                        new ArrowThemeDialogClickListener(this));


        rel1Layout = findViewById(R.id.Rel1);

        locationButton = findViewById(R.id.locationn);

        locationTextView = findViewById(R.id.loc_text);

        // Rel1 and the location button each get a compass action listener.
        rel1Layout.setOnClickListener(new CompassActionClickListener(this)

        );
        locationButton.setOnClickListener(
                new SecondCompassActionClickListener(this)
        );

        SharedPreferences prefs = getSharedPreferences(
                "pref_offline_data_prayer", MODE_PRIVATE);

        // The main label shows the stored city, or "DEFAULT" when no city has been stored yet.
        String city = prefs.getString("pref_city", "DEFAULT");

        locationTextView.setText(city);
    }


    @Override
    public void onPause() {
        // Resets the shared animation count and detaches sensorListener from location updates and
        // from the accelerometer and magnetic sensors. compassSensor is detached separately in
        // onStop.
        super.onPause();
        animations.AnimationTracker.animationCount.set(0);
        animations.AnimationTracker.lock.readLock();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(sensorListener);
        SensorManager sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        Sensor gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor msensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.unregisterListener(sensorListener, gsensor);
        sensorManager.unregisterListener(sensorListener, msensor);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only the first result is checked, which is ACCESS_FINE_LOCATION because it
                    // was first in the request from onCreate. The flag saved here makes later
                    // onCreate calls skip the request.
                    SharedPreferences.Editor editp = appPrefs.edit();
                    editp.putBoolean("permission_granted", true);
                    editp.apply();
                    // The arrow is hidden before the bearing is recomputed; updateQiblaDirection
                    // shows it again only when it stores a bearing.
                    qiblaArrow.setVisibility(View.INVISIBLE);
                    qiblaArrow.setVisibility(View.GONE);
                    // the bearing from the now permitted fix
                    updateQiblaDirection((locationHelper = new LocationHelper(this)).getLatitude(), locationHelper.getLongitude());

                } else {
                    // A refusal shows a toast and closes this activity.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_permission_required), Toast.LENGTH_LONG).show();
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad-free state is checked again on every resume, so the ripple disappears once that
        // state turns true.
        if (policy.AdPolicyHelper.isAdFree(this)) {
            contentRipple.setVisibility(View.GONE);
        }
         }



    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Two keys are handled, the GPS switch and the chosen city; any other key is only logged.
        String gpsLocationKey = getString(R.string.gps_pref_key);
        String stateLocationKey = getString(R.string.state_location_pref_key);
        if (gpsLocationKey.equals(key)) {
            boolean gpsLocation = false;
            try {
                // The switch may be stored as a string or as a boolean. getString on a boolean
                // throws ClassCastException, and the catch then reads it as a boolean. The city
                // branch below stores it as a boolean.
                gpsLocation = Boolean.parseBoolean(sharedPreferences.getString(key, "false"));
            } catch (ClassCastException exception) {
                gpsLocation = sharedPreferences.getBoolean(key, false);

            }
            if (gpsLocation) {
                // Asks for the best enabled provider that gives coarse accuracy at low power, with
                // no altitude, bearing or speed needed.
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setSpeedRequired(false);
                criteria.setCostAllowed(true);

                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                String provider = locationManager.getBestProvider(criteria, true);
                if (provider != null) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Requests updates with a minimum interval of 60000 ms and a minimum
                        // distance of 2000 m, delivered to sensorListener.
                        locationManager.requestLocationUpdates(provider,
                                60000L, 2000.0F, sensorListener);
                    }
                }
                // the gps and network providers are requested too, once location is permitted
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    // The GPS and network providers are registered with the same limits, in
                    // addition to the best provider above.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            60000L, 2000.0F, sensorListener);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            60000L, 2000.0F, sensorListener);
                    // The last known GPS position, or else the network one, is delivered at once,
                    // so the listener has a value before the first update.
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location == null) {
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    if (location != null) {
                        sensorListener.onLocationChanged(location);
                    }
                }
                // The screen switches to the no-location message whether or not a last known fix
                // was delivered above.
                currentLocation = null;
                hasLocation = false;
                showNoLocationMessage(getString(R.string.no_location_yet));
            } else {
                // With GPS off, the chosen city's location is applied and all location updates to
                // sensorListener are removed.
                applyPreferenceLocation(sharedPreferences, stateLocationKey);

                ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).
                        removeUpdates(sensorListener);

            }

        } else if (stateLocationKey.equals(key)) {
            // Choosing a city switches GPS off first, committed at once. If that changes the
            // stored value, this registered listener is called again for the GPS key and takes its
            // off branch.
            SharedPreferences.Editor gpsOff = sharedPreferences.edit().putBoolean(gpsLocationKey, false);
            gpsOff.commit();
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).
                    removeUpdates(sensorListener);
            // The city chosen under this key is applied last, after updates have been removed.
            applyPreferenceLocation(sharedPreferences, key);
        } else {
            Log.d("namaz", "preference with key:" + key + " is changed and it is not handled properly");
        }
    }

    @Override
    public void onStop() {
        // Pairs with compassSensor.start() in onStart.
        super.onStop();
        isCompassActive = false;
        Log.d("NativeAds_QiblaFinder", "stop compass");
        if (compassSensor != null) {
            compassSensor.sensorManager.unregisterListener(compassSensor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update timer runs every 200 ms until it is cancelled here.
        if (updateTimer != null) {
            // Null when no rotation has ever ended, because onAnimationEnd is the only place the
            // timer is created.
            updateTimer.cancel();
        }
    }

    /**
     * The ad callbacks take no action, so closing, loading or failing an ad leaves the screen as
     * it is.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded(boolean loaded) {

    }


    @Override
    public void onAdFailed() {
    }

    /**
     * Reads back the position stored by the GPS paths, using fixed defaults when it is absent. It
     * recomputes the bearing, pushes the position into sensorListener as a made-up fix, and starts
     * a QiblaLookupTask whose results reach deltaHandler.
     */
    public final void loadSavedLocation() {

        SharedPreferences citySstate = getSharedPreferences(
                "pref_offline_data_prayer", MODE_PRIVATE);

        // parseFloat throws NumberFormatException if a stored coordinate is not a number.
        latitude = Float.parseFloat(citySstate.getString("latitude", "34.1989"));
        longitude = Float.parseFloat(citySstate.getString("longitude", "72.0231"));
        currentCity = citySstate.getString("pref_city", null);
        updateQiblaDirection(latitude, longitude);

        // The provider string only labels the Location object; the coordinates are set by hand
        // below.
        Location location1 = new Location("qibla finer");
        location1.setLatitude(latitude);
        location1.setLongitude(longitude);
        sensorListener.onLocationChanged(location1);
        // The task posts its angles to deltaHandler, which eases the arrow and dial into place.
        new QiblaLookupTask(deltaHandler).execute(location1);
        // Ends the one-shot GPS request if it is still active.
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            locationManager = null;
        }

        // These are the dialog's views, so the dialog must have been built by showLocationDialog
        // before this runs.
        progressBar.setVisibility(View.GONE);
        currentLocationText.setVisibility(View.VISIBLE);
        // The main label shows locality, the last geocoded name, rather than the currentCity read
        // above.
        locationTextView.setText(locality);
    }

    /**
     * Hides the qibla arrow, compass, frame, their layout and the text lines, then shows the
     * no-location panel with the given message. The views are looked up again on each call.
     */
    public final void showNoLocationMessage(String message) {
        TextView locationMessage2 = findViewById(R.id.location_text_line2);

        // The second location line is emptied as well as hidden.
        locationMessage2.setText("");
        locationMessage2.setVisibility(View.INVISIBLE);


        ImageView arrow = findViewById(R.id.arrowImage);
        ImageView compass = findViewById(R.id.compassImage);
        ImageView frame = findViewById(R.id.frameImage);
        FrameLayout layout = findViewById(R.id.qiblaLayout);
        arrow.setVisibility(View.INVISIBLE);
        compass.setVisibility(View.INVISIBLE);
        frame.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.INVISIBLE);
        TextView noLocationMessage = findViewById(R.id.noLocationText);
        noLocationMessage.setText(message);
        LinearLayout noLocationLayout = findViewById(R.id.noLocationLayout);

        noLocationLayout.setVisibility(View.VISIBLE);

        LinearLayout textLayout = findViewById(R.id.textLayout);

        textLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items of the main menu resource to the toolbar's options menu.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // Each known item builds an intent that is started after the chain. Quran and Home add the
        // new-task flag, and the content screens get a "name" extra ("pray" or "kalmas").
        Intent intent = null;
        int id = item.getItemId();

        if (id == R.id.Quran) {
            intent = new Intent(CompassQiblaActivity.this, quran.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (id == R.id.Home) {
            intent = new Intent(CompassQiblaActivity.this, QiblaActivity.class);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (id == R.id.Namaz) {
            intent = new Intent(CompassQiblaActivity.this, Main2Activity.class);
            intent.putExtra("name", "pray");
        } else if (id == R.id.Six_kalma) {
            intent = new Intent(CompassQiblaActivity.this, KalmasActivity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Salah) {
            intent = new Intent(CompassQiblaActivity.this, SalahhMain2Activity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Wudu) {
            intent = new Intent(CompassQiblaActivity.this, WuduStepActivity.class);

            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Dua) {
            intent = new Intent(CompassQiblaActivity.this, DuainListActivity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.nav_share) {

            // Shares plain text made of a fixed message and a store link ending in this app's
            // package name.
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            intent.setType("text/plain");


        } else if (id == R.id.nav_send) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/site/samplestudio/privacy-policy"));

        } else if (id == R.id.More) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }


        // The drawer closes after the launch, and returning true marks the item as handled.
        startActivity(intent);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop: the flag goes true and compassSensor, built in onCreate, starts.
        isCompassActive = true;
        Log.d("NativeAds_QiblaFinder", "start compass");
        if (compassSensor != null) {
            compassSensor.start();
        }
    }


}
