/*
 * Shows the chosen dial and the stored city, gives each button its own listener, and lets the user
 * pick a city that is saved to the prayer preferences. Screens open through openWithAd. With a
 * loaded interstitial, the ad is shown, and onAdClosed later opens SCREENS[pendingScreen] if
 * pendingNavigation is set, then loads the next ad. Without one, the screen opens at once. Ad-free
 * users never get an InterstitialAdManager, so interstitialAd stays null for them.
 */
package com.renteren.main.QiblaFinder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;

import java.util.ArrayList;

import adapter.CityArrayAdapter;
import ads.AdCloseListener;
import ads.InterstitialAdManager;
import app.prayer.QiblaCompassClickListener;
import app.prayer.QiblaCompassNavClickListener;
import app.prayer.QiblaDuaClickListener;
import app.prayer.QiblaKalmasClickListener;
import app.prayer.QiblaMain2ClickListener;
import app.prayer.QiblaPrimaryClickListener;
import app.prayer.QiblaQuranClickListener;
import app.prayer.QiblaSalahClickListener;
import app.prayer.QiblaSecondaryClickListener;
import app.prayer.QiblaWuduClickListener;
import model.CityInfo;
import policy.AdPolicyHelper;

/**
 * The hub that the splash opens: the chosen dial, the city, and a button for each screen. Every
 * other tap goes through the interstitial when one is loaded.
 */
public class QiblaActivity extends AppCompatActivity implements AdCloseListener {

    /** Counts the screen taps; an even count goes through the ad. */
    public static int clickCount;
    /** Drawable of the dial chosen on the compass screen. */
    public static int dialImageRes = R.drawable.d1;
    /** The screens by pendingScreen: 1 Quran, 2 prayer times, 3 Kalmas, 4 Salah, 5 Wudu, 6 Dua, 7 compass. */
    public static final Class<?>[] SCREENS = {null, quran.class, Main2Activity.class, KalmasActivity.class,
            SalahhMain2Activity.class, WuduStepActivity.class, DuainListActivity.class, CompassQiblaActivity.class};

    /**
     * Index into SCREENS. Slot 0 holds null, so only 1 to 7 name a screen, e.g. 7 opens
     * CompassQiblaActivity.
     */
    public int pendingScreen;
    /**
     * When true, onAdClosed opens SCREENS[pendingScreen]. openWithAd sets it false on the no-ad
     * path, so a later ad close cannot open a second, stale screen.
     */
    public boolean pendingNavigation;
    public Intent pendingIntent;
    /**
     * Null for ad-free users. openWithAd checks it before use. onAdClosed uses it unchecked, which
     * holds because only this manager calls that method.
     */
    public InterstitialAdManager interstitialAd;
    public ImageView dialImage;
    public TextView cityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        dialImage = findViewById(R.id.hub_dial);
        cityText = findViewById(R.id.hub_city);
        cityText.setOnClickListener(new QiblaPrimaryClickListener(this));
        findViewById(R.id.hub_location).setOnClickListener(new QiblaSecondaryClickListener(this));
        findViewById(R.id.hub_quran).setOnClickListener(new QiblaQuranClickListener(this));
        findViewById(R.id.hub_prayer_times).setOnClickListener(new QiblaMain2ClickListener(this));
        findViewById(R.id.hub_kalmas).setOnClickListener(new QiblaKalmasClickListener(this));
        findViewById(R.id.hub_salah).setOnClickListener(new QiblaSalahClickListener(this));
        findViewById(R.id.hub_wudu).setOnClickListener(new QiblaWuduClickListener(this));
        findViewById(R.id.hub_dua).setOnClickListener(new QiblaDuaClickListener(this));
        findViewById(R.id.hub_compass).setOnClickListener(new QiblaCompassClickListener(this));
        findViewById(R.id.hub_qibla_direction).setOnClickListener(new QiblaCompassNavClickListener(this));
        // The hub registers as the listener before the load starts, so the load result reaches
        // onAdLoaded or onAdFailed.
        if (!AdPolicyHelper.isAdFree(this)) {
            interstitialAd = new InterstitialAdManager(this);
            interstitialAd.adCloseListener = this;
            interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are read again on every resume. dialImageRes is static and can be changed by
        // another screen, and pref_city can change in showCityDialog. With nothing stored, the
        // city reads Mardan.
        dialImage.setImageResource(dialImageRes);
        cityText.setText(getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).getString("pref_city", "Mardan"));
    }

    /** Shows the hub's interstitial when it is loaded; otherwise starts cls at once. */
    public static void openWithAd(QiblaActivity activity, Class<?> cls) {
        // show() takes the ad out of the manager, so isLoaded is false until the reload in
        // onAdClosed finishes. Taps in between open their screen directly.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show(activity);
        } else {
            activity.pendingNavigation = false;
            activity.startActivity(screenIntent(activity, cls));
        }
    }

    /** The prayer times screen opens on its prayer tab with name "pray"; the others get "kalmas". */
    public static Intent screenIntent(QiblaActivity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("name", cls == Main2Activity.class ? "pray" : "kalmas");
        return intent;
    }

    /**
     * Suggests the cities of the offline list from three typed letters; the picked one is stored
     * as the city of the prayer times, as the compass's CityItemClickListener stores it.
     */
    public void showCityDialog() {
        SharedPreferences cityPrefs = getSharedPreferences("pref_city_info", Context.MODE_PRIVATE);
        ArrayList<CityInfo> cities = new ArrayList<>();
        // Each entry cities_info_i holds name%country%latitude%longitude%timeZone and is split at
        // %. A missing pref_size gives 0 and an empty list, so nothing is suggested.
        for (int i = 0; i < cityPrefs.getInt("pref_size", 0); i++) {
            String[] fields = cityPrefs.getString("cities_info_" + i, "").split("%");
            CityInfo city = new CityInfo();
            city.name = fields[0];
            city.country = fields[1];
            city.latitude = fields[2];
            city.longitude = fields[3];
            city.timeZone = fields[4];
            cities.add(city);
        }
        final CityArrayAdapter adapter = new CityArrayAdapter(this, R.layout.list_view_row, R.id.textViewItem, cities);
        AutoCompleteTextView cityField = new AutoCompleteTextView(this);
        cityField.setHint(R.string.prayer_city_hint);
        // The suggestion list appears only from the third typed character, e.g. after "Mar" but
        // not after "Ma".
        cityField.setThreshold(3);
        cityField.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.hub_pick_city).setView(cityField)
                .setNegativeButton(R.string.prayer_cancel, null).show();
        // dialog is assigned before this lambda is created, so the lambda can dismiss it once a
        // city is picked.
        cityField.setOnItemClickListener((parent, view, position, id) -> {
            CityInfo item = adapter.getItem(position);
            SharedPreferences.Editor editor = getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE).edit();
            editor.putString("pref_city", item.name);
            editor.putString("latitude", item.latitude);
            editor.putString("longitude", item.longitude);
            editor.putString("timeZone", item.offsetHours());
            // commit writes synchronously, so the next onResume already reads the new pref_city.
            editor.commit();
            cityText.setText(item.name);
            dialog.dismiss();
        });
    }

    /** After the ad, the screen that was tapped opens. */
    @Override
    public void onAdClosed() {
        // The flag is cleared before the screen starts, so a later close after the reload below
        // does not open the screen again.
        if (pendingNavigation) {
            pendingNavigation = false;
            startActivity(screenIntent(this, SCREENS[pendingScreen]));
        }
        // A new ad is loaded after every close, whether or not a screen opened, so a later tap can
        // show an ad again.
        interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    public void onAdLoaded(boolean loaded) {
        Log.d("QiblaActivity", "interstitial loaded: " + loaded);
    }

    @Override
    public void onAdFailed() {
        // The failure is only logged. The manager's ad stays null, so openWithAd opens screens
        // directly, and no new load starts from here.
        Log.d("QiblaActivity", "interstitial failed to load");
    }
}
