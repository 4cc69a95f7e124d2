/*
 * Shows today's prayer times for a stored city, highlights the current prayer period and counts
 * down to the next one, and schedules a per-prayer alarm. On start, onActivityCreated uses a
 * comma-separated list cached in "Pref_server_prayer_time" when all seven fields are present;
 * otherwise calculatePrayerTimes computes the times from the stored latitude, longitude and time
 * zone. Both paths end in displayPrayerTimes, which fills the views, copies the strings into
 * PrayerTimesDialogFragment's static fields, starts the countdown and sets the alarms. The place
 * dialog offers city entry or a GPS fix, and locationListener stores the found locality and
 * coordinates, then recalculates. The "pref_offline_data_prayer" preferences are the store shared
 * by these paths.
 */
package app.citysearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renteren.main.xoredge.main.Main2Activity;
import com.parityzone.findqibladirection.R;

import analytics.AnalyticsHelper;
import tracking.ScreenTracker;
import tracking.ScreenViewHitBuilder;

import app.prayer.PrayerAlarmScheduler;
import app.prayer.PrayerCalculator;
import app.prayer.PrayerTimesDialogFragment;
import adapter.CityArrayAdapter;
import model.CityInfo;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrayerTimeFragment extends Fragment {

    /**
     * The *Time fields hold 24-hour "HH:mm" copies set by displayPrayerTimes and split into hours
     * and minutes for the alarms; stateName is the seventh cached field.
     */
    public String stateName, locality, cityName, fajrTime, sunriseTime, dhuhrTime, asrTime, maghribTime, ishaTime;
    /**
     * 12-hour "hh:mm aa" strings as shown in the views, in the order they arrive from the cache or
     * the calculator.
     */
    public String fajrString, dhuhrString, asrString, maghribString, ishaString, sunriseString;

    public TextView currentLocationView, cityNameView, dateView, maghribView, timeLeftView;
    public ProgressBar progressBar;

    /**
     * Static, so it is shared by every instance. Empty or "Shafii" selects Shafii asr in
     * calculatePrayerTimes; any other value selects Hanafi. A non-empty value is also shown as the
     * method name.
     */
    public static String madhab = "";
    /**
     * Set to prayerCalculator.shafiiJuristic each time the view is created.
     */
    public static int lastPrayerIndex = -1;

    /**
     * Assigned in onCreateView and by the GPS marker; set to null once a fix has been handled.
     */
    public LocationManager locationManager;

    public TextView fajrView, sunriseView, dhuhrView, asrView, juristicMethodNameView, ishaView, prayerCityNameView;
    public LinearLayout fajrLayout, dhuhrLayout, ishaLayout, asrLayout, maghribLayout, placeLayout, juristicMethodLayout;
    public ArrayList<CityInfo> cities;
    /**
     * timerRunning becomes true once any period matches in startCountdown, and then the old
     * countDownTimer is cancelled before a new one replaces it.
     */
    public CountDownTimer countDownTimer;
    public boolean timerRunning = false;

    /**
     * "pref_offline_data_prayer" store, assigned in onCreateView; onActivityCreated and
     * calculatePrayerTimes read it, so they need onCreateView to have run first.
     */
    public SharedPreferences prefs;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity homeActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("menuId");
        }

        // Sends one screen-view hit per fragment creation, under the screen name set through the
        // "&cd" key.
        ScreenTracker tracker = AnalyticsHelper.getInstance(getContext()).getTracker();
        tracker.set("&cd", "Index Favorites Clicked");
        tracker.send(new ScreenViewHitBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This calculator instance is handed to JuristicMethodClickListener below.
        PrayerCalculator prayerCalculator = new PrayerCalculator();
        lastPrayerIndex = prayerCalculator.shafiiJuristic;

        RelativeLayout layout;
        View view = inflater.inflate(R.layout.fragment_prayer_time, container, false);
        layout = view.findViewById(R.id.root_layout);
        cityNameView = view.findViewById(R.id.tv_city_name);
        dateView = view.findViewById(R.id.tv_date);
        fajrView = view.findViewById(R.id.tv_fajr);
        dhuhrView = view.findViewById(R.id.tv_dhuhr);
        asrView = view.findViewById(R.id.tv_asr);
        juristicMethodLayout = view.findViewById(R.id.juristic_method);
        juristicMethodNameView = view.findViewById(R.id.juristic_method_name);
        if (!madhab.equals("")) juristicMethodNameView.setText(madhab);
        maghribView = view.findViewById(R.id.tv_maghrib);
        ishaView = view.findViewById(R.id.tv_isha);
        sunriseView = view.findViewById(R.id.tv_sunrise);
        placeLayout = view.findViewById(R.id.layout_place);
        prayerCityNameView = view.findViewById(R.id.tv_prayer_city_name);
        timeLeftView = view.findViewById(R.id.tv_time_left_prayer);

        ScrollView scrollView = view.findViewById(R.id.scrollView);
        FloatingActionButton fab = view.findViewById(R.id.fab);




        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        PrayerTimesDialogFragment dialogFragment1 = new PrayerTimesDialogFragment();
        dialogFragment1.show(PrayerTimeFragment.this.getActivity().getSupportFragmentManager(), "dialog");
            }
        });


        // A one-element array is shared by reference, so a change made through it is seen by every
        // holder of the same array.
        int newIndex[] = {-1};
        juristicMethodLayout.setOnClickListener(new JuristicMethodClickListener(this,  newIndex, prayerCalculator));

        fajrLayout = view.findViewById(R.id.layout_fajr);
        dhuhrLayout = view.findViewById(R.id.layout_dhuhr);
        asrLayout = view.findViewById(R.id.layout_asr);
        maghribLayout = view.findViewById(R.id.layout_maghrib);
        ishaLayout = view.findViewById(R.id.layout_ishaa);

        // Must be set before onActivityCreated, which reads "pref_city" from it.
        prefs = getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE);
        prefs.edit();

        // Fills cities from "pref_city_info" before the dialog needs them.
        loadCities();
        ButterKnife.bind(this, view);
        // Day/month/year in the device's default time zone, e.g. "07/03/2024".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate = new Date();
        final String date = sdf.format(myDate);
        dateView.setText(date);

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        placeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and layout are built on every tap, so no state carries over from an
                // earlier opening.
                AlertDialog.Builder builder = new AlertDialog.Builder(PrayerTimeFragment.this.getContext());
                LayoutInflater topic_li = PrayerTimeFragment.this.getLayoutInflater();
                View view = topic_li.inflate(R.layout.layout_autocomplete_textview, null);
                builder.setView(view);
                AlertDialog mdialog = builder.create();

                AutoCompleteTextView autoCompleteTextView = view.findViewById(R.id.tv_auto_complete_text);
                autoCompleteTextView.setVisibility(View.VISIBLE);
                Button cancel = view.findViewById(R.id.btn_cancel);
                Button ok = view.findViewById(R.id.btn_ok);

                LinearLayout currentLocationLayout = view.findViewById(R.id.layout_currentLocation);
                // These fragment-wide fields are pointed at the open dialog's views, so
                // GpsRefreshClickListener and locationListener update the dialog now on screen.
                PrayerTimeFragment.this.currentLocationView = view.findViewById(R.id.tvCurrentLocDisplay);
                ImageView gpsImageView = view.findViewById(R.id.imgMarker);
                PrayerTimeFragment.this.progressBar = view.findViewById(R.id.progress);

                TextView tvCurrentLocationBtn = view.findViewById(R.id.tvCurrentLocation);
                TextView tvManualEntryBtn = view.findViewById(R.id.tvManualLocation);


                gpsImageView.setOnClickListener(new GpsRefreshClickListener(PrayerTimeFragment.this));

                //By default gps mode
                currentLocationLayout.setVisibility(View.VISIBLE);
                autoCompleteTextView.setVisibility(View.GONE);

                // "Fetching.." is shown when no city was ever stored. "mardan" is the fallback
                // that locationListener writes when no locality is found, so it gets the
                // not-located message instead of a city name.
                String storedCity = PrayerTimeFragment.this.getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).getString("pref_city", "Fetching..");
                if (storedCity.equals("mardan"))
                    PrayerTimeFragment.this.currentLocationView.setText("GPS doesn't track your current\nlocation set location manually");
                else
                    PrayerTimeFragment.this.currentLocationView.setText(storedCity);

                //Switch to gps mode
                PrayerTimeFragment prayerTimeFragment = PrayerTimeFragment.this;
                // OfflineModeListener is wired to the current-location button and
                // OnlineModeListener to the manual-entry button, each given the same views to
                // toggle.
                tvCurrentLocationBtn.setOnClickListener(new OfflineModeListener(prayerTimeFragment, tvCurrentLocationBtn, currentLocationLayout, autoCompleteTextView, tvManualEntryBtn));

                // Switch to manual entry mode
                tvManualEntryBtn.setOnClickListener(new OnlineModeListener(PrayerTimeFragment.this, tvManualEntryBtn, currentLocationLayout, autoCompleteTextView, tvCurrentLocationBtn));

                // show city list if visible
                if (autoCompleteTextView.getVisibility() == View.VISIBLE) {
                    PrayerTimeFragment.this.loadCities();
                    CityArrayAdapter cityArrayAdapter = new CityArrayAdapter(PrayerTimeFragment.this.getContext(), R.layout.list_view_row, R.id.textViewItem, PrayerTimeFragment.this.cities);
                    autoCompleteTextView.setThreshold(3);
                    autoCompleteTextView.setAdapter(cityArrayAdapter);
                    autoCompleteTextView.setOnItemClickListener(new CityItemClickListener(PrayerTimeFragment.this));
                }

                // Both buttons get the dialog so they can close it.
                cancel.setOnClickListener(new DismissAndRefreshListener(PrayerTimeFragment.this, mdialog));
                ok.setOnClickListener(new CitySubmitListener(PrayerTimeFragment.this, autoCompleteTextView, mdialog));

                PrayerTimeFragment.this.loadCities();

                // The animation style has to be set on the window before show so that the opening
                // uses it.
                mdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // Back presses and taps outside do not dismiss the dialog, so only its buttons can
                // close it.
                mdialog.setCancelable(false);
                mdialog.show();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        // Falls back to the default city name when none has been stored yet.
        cityName = prefs.getString("pref_city", "mardan");

        // Cached times from a server, as one comma-separated string; null or empty sends control
        // to local calculation.
        String server_prayer_time = getActivity().getSharedPreferences("Pref_server_prayer_time", Context.MODE_PRIVATE).getString("server_prayer_time", null);
        if (server_prayer_time != null && server_prayer_time.length() > 0) {
            // At least seven fields are expected, in this order: fajr, sunrise, dhuhr, asr,
            // maghrib, isha, state. A field holding the literal text "null" makes the code
            // calculate the times instead.
            String prayerTimeStrings[] = server_prayer_time.split(",");

            if (prayerTimeStrings.length > 0 && !prayerTimeStrings[0].equals("null") && !prayerTimeStrings[1].equals("null") &&
                    !prayerTimeStrings[2].equals("null") && !prayerTimeStrings[3].equals("null") && !prayerTimeStrings[4].equals("null")
                    && !prayerTimeStrings[5].equals("null") && !prayerTimeStrings[6].equals("null")) {
                fajrString = prayerTimeStrings[0];
                sunriseString = prayerTimeStrings[1];
                dhuhrString = prayerTimeStrings[2];
                asrString = prayerTimeStrings[3];
                maghribString = prayerTimeStrings[4];
                ishaString = prayerTimeStrings[5];
                stateName = prayerTimeStrings[6];
                Log.d("My new state is", stateName + "");
                // Sunrise comes first in this parameter list, ahead of the state and then fajr.
                displayPrayerTimes(sunriseString, stateName, fajrString, dhuhrString, asrString, maghribString, ishaString);
            } else {
                calculatePrayerTimes();
            }
        } else {
            calculatePrayerTimes();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen's item in the activity's static navigation view each time the fragment
        // becomes visible.
        Main2Activity.homeMenuId = R.id.nav_favs;
        Main2Activity.navigationView.setCheckedItem(Main2Activity.homeMenuId);

    }

    public final void displayPrayerTimes(String sunriseString, String stateName, String fajrString, String dhuhrString, String asrString, String maghribString, String ishaString) {
        // Re-read here so the heading follows the latest stored city, whichever path called this
        // method.
        cityName = getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).getString("pref_city", "mardan");

        cityNameView.setText("Prayer Time in " + cityName);
        fajrView.setText(fajrString);
        dhuhrView.setText(dhuhrString);
        asrView.setText(asrString);
        maghribView.setText(maghribString);
        ishaView.setText(ishaString);
        Log.d("state is here", stateName + "");
        sunriseView.setText(sunriseString);

        // Converts each 12-hour string to 24-hour form, e.g. "07:40 pm" becomes "19:40", using the
        // default locale's am/pm markers. A ParseException stops at the failing field, and the
        // fields after it keep their earlier values.
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        try {
            fajrTime = _24HourSDF.format(_12HourSDF.parse(fajrString));

            sunriseTime = _24HourSDF.format(_12HourSDF.parse(sunriseString));
            dhuhrTime = _24HourSDF.format(_12HourSDF.parse(dhuhrString));
            asrTime = _24HourSDF.format(_12HourSDF.parse(asrString));
            maghribTime = _24HourSDF.format(_12HourSDF.parse(maghribString));
            ishaTime = _24HourSDF.format(_12HourSDF.parse(ishaString));


        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Share the displayed times with the dialog fragment

        PrayerTimesDialogFragment.fajrTime = fajrString;
        PrayerTimesDialogFragment.sunriseTime = sunriseString;
        PrayerTimesDialogFragment.dhuhrTime = dhuhrString;
        PrayerTimesDialogFragment.asrTime = asrString;
        PrayerTimesDialogFragment.maghribTime = maghribString;
        PrayerTimesDialogFragment.ishaaTime = ishaString;

        prayerCityNameView.setText(cityName);

        // Cancels the old timer before startCountdown, which cancels again under the same
        // condition before it creates its own.
        if (timerRunning) {
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
        startCountdown();


        //for alarm
        try {
            // Splits "19:40" into hour 19 and minute 40; substring(0, 2) keeps only two minute
            // digits.
            String[] fajrArray = fajrTime.split(":");
            int hour = Integer.parseInt(fajrArray[0]);
            int minutes = Integer.parseInt(fajrArray[1].substring(0, 2));
            String[] sunriseArray = sunriseTime.split(":");
            int hourSunrise = Integer.parseInt(sunriseArray[0]);
            int minutesSunrise = Integer.parseInt(sunriseArray[1].substring(0, 2));
            String[] dhuhrArray = dhuhrTime.split(":");
            int hourDhuhr = Integer.parseInt(dhuhrArray[0]);
            int minutesDhuhr = Integer.parseInt(dhuhrArray[1].substring(0, 2));
            String[] asrArray = asrTime.split(":");
            int hourAsr = Integer.parseInt(asrArray[0]);
            int minutesAsr = Integer.parseInt(asrArray[1].substring(0, 2));
            String[] maghribArray = maghribTime.split(":");
            int hourMaghrib = Integer.parseInt(maghribArray[0]);
            int minutesMaghrib = Integer.parseInt(maghribArray[1].substring(0, 2));
            String[] ishaArray = ishaTime.split(":");
            int hourIsha = Integer.parseInt(ishaArray[0]);
            int minutesIsha = Integer.parseInt(ishaArray[1].substring(0, 2));
            PrayerAlarmScheduler prayerAlarmScheduler = new PrayerAlarmScheduler(getContext());
            // Each prayer's key defaults to true, so its alarm is scheduled unless it has been
            // switched off and is cancelled when it has.
            SharedPreferences alarmPrefs = getContext().getSharedPreferences("PRAYER_PREF", Context.MODE_PRIVATE);
            alarmPrefs.edit();

            //fajr
            if (alarmPrefs.getBoolean("FAJR", true)) {
                // Any exception in this block, for example from a null 24-hour field, silently
                // skips the remaining schedule and cancel calls.
                prayerAlarmScheduler.scheduleFajrAlarm(hour, minutes);
            } else {
                prayerAlarmScheduler.cancelFajrAlarm();
            }
            if (alarmPrefs.getBoolean("SUNRISE", true)) {
                prayerAlarmScheduler.scheduleSunriseAlarm(hourSunrise, minutesSunrise);
                Log.d("tester","sunrise Alarm");
            } else {
                prayerAlarmScheduler.cancelSunriseAlarm();
            }
            if (alarmPrefs.getBoolean("DHUHR", true)) {
                prayerAlarmScheduler.scheduleDhuhrAlarm(hourDhuhr, minutesDhuhr);
            } else {
                prayerAlarmScheduler.cancelDhuhrAlarm();
            }
            if (alarmPrefs.getBoolean("ASR", true)) {
                prayerAlarmScheduler.scheduleAsrAlarm(hourAsr, minutesAsr);
            } else {
                prayerAlarmScheduler.cancelAsrAlarm();
            }
            if (alarmPrefs.getBoolean("MAGHRIB", true)) {
                prayerAlarmScheduler.scheduleMaghribAlarm(hourMaghrib, minutesMaghrib);
            } else {
                prayerAlarmScheduler.cancelMaghribAlarm();
            }
            if (alarmPrefs.getBoolean("ISHAA", true)) {
                prayerAlarmScheduler.scheduleIshaaAlarm(hourIsha, minutesIsha);
            } else {
                prayerAlarmScheduler.cancelIshaaAlarm();
            }
        } catch (Exception e) {
        }
    }

    public final void calculatePrayerTimes() {
        // Stored as strings; these default coordinates are used when nothing has been saved yet.
        double lat = Double.parseDouble(prefs.getString("latitude", "34.1989"));
        double lng = Double.parseDouble(prefs.getString("longitude", "72.0231"));
        cityName = prefs.getString("pref_city", null);

        // Stays 5.0 when "timeZone" is missing (Double.parseDouble(null) throws) or cannot be
        // parsed.
        double timeZone = 5.0;
        try {
            timeZone = Double.parseDouble(prefs.getString("timeZone", null));
        } catch (Exception e) {
        }
        PrayerCalculator prayerCalculator = new PrayerCalculator();

        prayerCalculator.highLatitudeRule = prayerCalculator.defaultHighLatitudeRule;
        int asrMethod;
        // Hanafi asr is used for any non-empty name other than "Shafii"; e.g. "Hanafi" sets both
        // juristicMethod and asrMethod to hanafiAsr.
        if (!madhab.equals("Shafii") && !madhab.equals("")) {
            Log.d("Name inside else ", "" + madhab);
            asrMethod = prayerCalculator.hanafiAsr;
            prayerCalculator.juristicMethod = asrMethod;
        } else {
            Log.d("Name inside if ", "" + madhab);
            prayerCalculator.juristicMethod = prayerCalculator.shafiiJuristic;
            asrMethod = prayerCalculator.shafiiAsr;
        }
        prayerCalculator.asrMethod = asrMethod;

        prayerCalculator.adjustmentMethod = prayerCalculator.defaultAdjustmentMethod;
        // All seven offsets are zero, which clears any adjustment stored in the calculator array.
        int offsets[] = {0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 7; i++) {
            prayerCalculator.offsets[i] = offsets[i];
        }

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Results are read by position: 0 fajr, 1 sunrise, 2 dhuhr, 3 asr, 5 maghrib, 6 isha;
        // index 4 is not displayed.
        ArrayList<String> prayerTimes = prayerCalculator.getPrayerTimes(cal, lat, lng, timeZone);
        cityNameView.setText("Prayer Time in " + cityName);

        prayerCityNameView.setText(cityName);

        displayPrayerTimes(String.valueOf(prayerTimes.get(1)), "", String.valueOf(prayerTimes.get(0)), String.valueOf(prayerTimes.get(2)), String.valueOf(prayerTimes.get(3)), String.valueOf(prayerTimes.get(5)), String.valueOf(prayerTimes.get(6)));

        // displayPrayerTimes has already started a countdown; this call replaces it after
        // cancelling it through timerRunning.
        startCountdown();

    }

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            // Geocoding uses the device locale, so the stored locality name is in that language.
            Geocoder gcd = new Geocoder(PrayerTimeFragment.this.getContext(), Locale.getDefault());
            progressBar.setVisibility(View.GONE);
            currentLocationView.setVisibility(View.VISIBLE);

            try {
                // At most one address is requested. An IOException jumps to the catch and skips
                // removeUpdates, so updates keep arriving until a later fix succeeds.
                List<Address> addresses = gcd.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                // With an empty result nothing is stored, but the updates are still removed below.
                if (addresses.size() > 0) {
                    locality = addresses.get(0).getLocality();


                    SharedPreferences prefs_offline_data_prayer = PrayerTimeFragment.this.getActivity().getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor_offline = prefs_offline_data_prayer.edit();

                    // If locality not found
                    if (locality == null || locality.equals("")) {
                        // If a city was stored earlier, it is kept rather than replaced.
                        String prevLocality = prefs_offline_data_prayer.getString("pref_city", "NO_CITY");

                        PrayerTimeFragment.this.currentLocationView.setText("GPS doesn't recognize your current location");

                        // Fall back to the default city when none was stored
                        if (prevLocality.equals("NO_CITY")) {
                            prevLocality = "mardan";
                        }
                        editor_offline.putString("pref_city", prevLocality);
                        editor_offline.commit();

                    } else  {
                        // Coordinates are stored as strings because calculatePrayerTimes reads
                        // them with getString and parses them.
                        editor_offline.putString("latitude", String.valueOf(loc.getLatitude()));
                        editor_offline.putString("longitude", String.valueOf(loc.getLongitude()));
                        editor_offline.putString("pref_city", PrayerTimeFragment.this.locality);

                        PrayerTimeFragment.this.currentLocationView.setText(PrayerTimeFragment.this.locality);
                        // commit writes synchronously, so calculatePrayerTimes just below reads
                        // the new coordinates and city.
                        editor_offline.commit();

                        PrayerTimeFragment.this.calculatePrayerTimes();
                    }
                }

                // Only one location update is needed
                if (PrayerTimeFragment.this.locationManager != null) {
                    // From here locationManager stays null until onCreateView or the GPS marker
                    // assigns it again.
                    PrayerTimeFragment.this.locationManager.removeUpdates(PrayerTimeFragment.this.locationListener);
                    PrayerTimeFragment.this.locationManager = null;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };
    // For automatically loading cities to the list from sharedPreferences
    public final void loadCities() {
        // Replaces the list on every call, so repeated calls don't duplicate entries.
        this.cities = new ArrayList<CityInfo>();
        Context context = getActivity();
        getActivity();
        SharedPreferences prefs_city_info = context.getSharedPreferences("pref_city_info", Context.MODE_PRIVATE);
        prefs_city_info.edit();
        // Each index below "pref_size" needs a "cities_info_i" entry holding at least six
        // '%'-separated fields: name, country, latitude, longitude, time zone and a sixth field. A
        // missing entry makes split throw.
        int listSize = prefs_city_info.getInt("pref_size", 0);
        for (int i = 0; i < listSize; i++) {
            String split_city[] = prefs_city_info.getString("cities_info_" + i, null).split("%");
            CityInfo city = new CityInfo();
            city.name = split_city[0];
            city.country = split_city[1];
            city.latitude = split_city[2];
            city.longitude = split_city[3];
            city.timeZone = split_city[4];
            String lastPart = split_city[5];
            this.cities.add(city);
        }
    }

    /**
     * Works from the text of the prayer views, so it needs displayPrayerTimes to have filled them.
     */
    public final void startCountdown() {

        try {
            // Only hour, minute and am/pm are parsed, so every Date lands on the same epoch day.
            // The current time is formatted and parsed the same way so that the comparisons stay
            // within one day.
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

            Date fajrTimeDateObj = timeFormat.parse(fajrView.getText().toString());
            Date dhuhrTimeDateObj = timeFormat.parse(dhuhrView.getText().toString());
            Date asrTimeDateObj = timeFormat.parse(asrView.getText().toString());
            Date maghribTimeDateObj = timeFormat.parse(maghribView.getText().toString());
            Date ishaTimeDateObj = timeFormat.parse(ishaView.getText().toString());

            String currentTimeStr = timeFormat.format(new Date());
            Date currentTimeDateObj = timeFormat.parse(currentTimeStr);

            long fajrTime = fajrTimeDateObj.getTime();
            long dhuhrTime = dhuhrTimeDateObj.getTime();
            long asrTime = asrTimeDateObj.getTime();
            long maghribTime = maghribTimeDateObj.getTime();
            long ishaTime = ishaTimeDateObj.getTime();
            long currentTime = currentTimeDateObj.getTime();

            // Stays 0 when no branch matches. The row highlights are then left as they were.
            long countdownInterval = 0;

            // The fajr period runs up to dhuhr and sunrise is not compared. E.g. at 1:00 pm with
            // dhuhr 12:15 pm and asr 3:45 pm, the dhuhr branch matches and the interval is 2h45m,
            // or 9,900,000 ms.
            if (currentTime >= fajrTime && currentTime < dhuhrTime) {
                fajrLayout.setBackgroundResource(R.drawable.bg_recyclerview_selected);
                countdownInterval = dhuhrTimeDateObj.getTime() - currentTimeDateObj.getTime();

                timerRunning = true;
                dhuhrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                asrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                maghribLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ishaLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ViewParent parent = fajrLayout.getParent();
                // Asks the parent to bring the highlighted row into view.
                parent.requestChildFocus(fajrLayout, fajrLayout);

            } else if (currentTime >= dhuhrTime && currentTime < asrTime) {
                dhuhrLayout.setBackgroundResource(R.drawable.bg_recyclerview_selected);
                countdownInterval = asrTimeDateObj.getTime() - currentTimeDateObj.getTime();

                timerRunning = true;
                fajrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                asrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                maghribLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ishaLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ViewParent parent = dhuhrLayout.getParent();
                parent.requestChildFocus(dhuhrLayout, dhuhrLayout);

            } else if (currentTime >= asrTime && currentTime < maghribTime) {
                asrLayout.setBackgroundResource(R.drawable.bg_recyclerview_selected);
                countdownInterval = maghribTimeDateObj.getTime() - currentTimeDateObj.getTime();

                timerRunning = true;
                dhuhrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                fajrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                maghribLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ishaLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ViewParent parent = asrLayout.getParent();
                parent.requestChildFocus(asrLayout, asrLayout);

            } else if (currentTime >= maghribTime && currentTime < ishaTime) {
                maghribLayout.setBackgroundResource(R.drawable.bg_recyclerview_selected);
                countdownInterval = ishaTimeDateObj.getTime() - currentTimeDateObj.getTime();

                timerRunning = true;
                fajrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                asrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                dhuhrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ishaLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ViewParent parent = maghribLayout.getParent();
                parent.requestChildFocus(maghribLayout, maghribLayout);

            } else if (currentTime >= ishaTime || currentTime < fajrTime) {

                ishaLayout.setBackgroundResource(R.drawable.bg_recyclerview_selected);

                // Covers both after isha and before fajr. At 9:00 pm with fajr 5:10 am: (5:10 +
                // 24h − 21:00) mod 24h = 8h10m. At 3:00 am: 26h10m mod 24h = 2h10m.
                countdownInterval = (fajrTimeDateObj.getTime() + 24 * 60 * 60 * 1000 - currentTimeDateObj.getTime()) % (24 * 60 * 60 * 1000);

                timerRunning = true;
                fajrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                asrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                maghribLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                dhuhrLayout.setBackgroundResource(R.drawable.bg_recyclerview);
                ViewParent parent = ishaLayout.getParent();
                parent.requestChildFocus(ishaLayout, ishaLayout);
            }

            if (timerRunning) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }
            // Ticks once a second. countdownInterval stays 0 when no period matched.
            countDownTimer = new CountDownTimer(countdownInterval, 1000) {

                public void onTick(long millisUntilFinished) {


                    // E.g. 9,900,000 ms gives 9900 s, 165 min and 2 h, then the remainders 45 min
                    // and 0 s, shown as "2:45:00". Hours are not zero-padded.
                    long seconds = millisUntilFinished / 1000;
                    long minutes = seconds / 60;
                    long hours = seconds / 3600;
                    seconds = seconds % 60;
                    minutes = minutes % 60;

                    String minutesS = "";
                    String secondS = "";

                    if (minutes == 0) {
                        minutesS = "00";
                    } else if (minutes < 10) {
                        minutesS = "0" + minutes;
                    } else {
                        minutesS = "" + minutes;
                    }
                    if (seconds == 0) {
                        secondS = "00";
                    } else if (seconds < 10) {
                        secondS = "0" + seconds;
                    } else {
                        secondS = "" + seconds;
                    }
                    String display = hours + ":" + minutesS + ":" + secondS;
                    timeLeftView.setText(display);
                }

                public void onFinish() {
                }
            }.start();


        } catch (Exception e) {
        }
    }
}
