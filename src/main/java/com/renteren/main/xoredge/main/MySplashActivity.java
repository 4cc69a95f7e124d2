/*
 * Shows the splash screen. On create it starts DatabaseService, asks for location permission, and
 * loads an interstitial ad unless the user is ad-free. progressRunnable polls once a second until
 * either the delay grows past 5000 ms or three ad loads have failed, then swaps the spinner for
 * the start button. The button calls BillingManager.loadAds. Closing the interstitial reaches
 * onAdClosed, which opens QiblaActivity and finishes the splash. The activity registers itself as
 * the application's adsHelper and clears that link in onDestroy only if it still holds it.
 */
package com.renteren.main.xoredge.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.appevents.InternetConnection;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.ads.MyApplication;
import com.renteren.main.service.DatabaseService;
import com.parityzone.findqibladirection.R;

import policy.AdPolicyHelper;
import app.billing.BillingManager;
import app.billing.SplashScreen;
import interstitial.AdCallback;
import ads.AdCloseListener;
import ads.InterstitialAdManager;

public class MySplashActivity extends AppCompatActivity implements AdCallback, AdCloseListener, SplashScreen {

    public static final int startState;
    /**
     * This BillingManager's splashScreen field points back at this activity, so it can report to
     * the SplashScreen callbacks.
     */
    public BillingManager nativeAdLoader;
    public InterstitialAdManager interstitialAd;
    public Button getStartedButton;
    /**
     * This value serves as both the first delay onResume posts with and the poll's progress
     * counter.
     */
    public int delayMillis = 1000;
    public Handler handler = new Handler();
    public SharedPreferences offlinePrefs;
    public SharedPreferences.Editor offlinePrefsEditor;
    public ProgressBar progressBar;
    public int retryCount = 0;
    public boolean paused = false;

    // Keeps polling until the ad has had time to load, then shows the start button.
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!AdPolicyHelper.isAdFree(MySplashActivity.this)) {
                // Trace from the start value 1000: runs at about 1 s, 2 s, 3 s, 4 s and 5 s raise
                // it to 6000. The run at about 6 s then fails the check and shows the button.
                // Three counted ad failures end the loop sooner.
                if (delayMillis <= 5000 && retryCount < 3) {
                    delayMillis += 1000;
                    handler.postDelayed(progressRunnable, 1000);
                    Log.d("loading", "run:3 " + delayMillis);

                } else {

                    progressBar.setVisibility(View.GONE);
                    getStartedButton.setVisibility(View.VISIBLE);
                    Log.d("loading", "run:2 ");
                }
            } else {
                // The ad-free branch keeps the same timing and stop rule, without logging.
                if (delayMillis <= 5000 && retryCount < 3) {
                    delayMillis += 1000;
                    handler.postDelayed(progressRunnable, 1000);
                } else {
                    progressBar.setVisibility(View.GONE);
                    getStartedButton.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    static {
        startState = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_splash);

        nativeAdLoader = new BillingManager(getApplicationContext(), this);
        nativeAdLoader.splashScreen = this;

        ((MyApplication)getApplication()).adsHelper = this;

        getStartedButton = (Button) findViewById(R.id.btn_get_started);

        // The service is started on every create of the splash.
        Intent intent = new Intent(MySplashActivity.this,DatabaseService.class);
        startService(intent);

        progressBar=(ProgressBar) findViewById(R.id.spin_kit);
        progressBar.setIndeterminateDrawable(new DoubleBounce());

        if (AdPolicyHelper.isAdFree(this)) {
            ((LinearLayout) findViewById(R.id.splash_main_layout)).setGravity(Gravity.CENTER);
        } else {
            // interstitialAd is assigned only on this path. Setting adCloseListener routes the
            // ad's close to onAdClosed.
            interstitialAd = new InterstitialAdManager(this);
            interstitialAd.adCloseListener = this;
            interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        getStartedButton.setOnClickListener(v -> {
            loadAds();
        });

        offlinePrefs = getSharedPreferences("pref_offline_data_prayer", MODE_PRIVATE);
        offlinePrefsEditor = offlinePrefs.edit();

        int fineLocationState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is non-zero when either
        // permission is missing. Request code 1 is matched in onRequestPermissionsResult.
        if ((fineLocationState + coarseLocationState) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        if (InternetConnection.isAvailable(this)) {
            String serverPrayerTime = offlinePrefs.getString("server_prayer_time", null);
            if (serverPrayerTime != null) {
                // When online and a cached server prayer time exists, every key in this preference
                // file is removed, pref_city included.
                offlinePrefsEditor.clear();
                offlinePrefsEditor.apply();
            }

            String city = getSharedPreferences("pref_offline_data_prayer", Context.MODE_PRIVATE)
                    .getString("pref_city", "mardan");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Removing the callbacks first means only one polling chain runs, even across repeated
        // resumes.
        handler.removeCallbacks(progressRunnable);
        // The current delayMillis is reused, so a later resume waits longer. For example, with
        // delayMillis at 6000 the next run comes after 6 s and shows the button at once.
        handler.postDelayed(progressRunnable, delayMillis);
        if (!AdPolicyHelper.isAdFree(this)) {
            // An ad that has not finished loading is requested again, with the close listener set
            // once more.
            if (!interstitialAd.isLoaded()) {
                interstitialAd.adCloseListener = this;
                interstitialAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
        } else {
            ((LinearLayout) findViewById(R.id.splash_main_layout)).setGravity(Gravity.CENTER);
        }
    }

    public void loadAds() {
        nativeAdLoader.loadAds(false);
    }

    public final void openQibla() {
        startActivity(new Intent(getApplicationContext(), QiblaActivity.class));
        // finish removes the splash, so Back from QiblaActivity does not return here.
        finish();
    }

    @Override
    public void onAdClosed() {
        openQibla();
    }

    @Override
    public void onAdLoaded(boolean isPremium) {
        Log.d("I am hereeee to check", "openup adsss");
        if (isPremium)Log.d("linear native", "null");
        Log.v("TAG", "native ads going to visible");
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        Log.d("I am hereeee to check", "openup adsss");
        if (visible)Log.d("linear native", "null");
        Log.v("TAG", "native ads going to visible");
    }

    @Override
    public void onAdFailed() {
        // Failures while paused are not counted; three counted failures end the progress polling.
        if (!paused)
            retryCount++;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The application lets go of this screen, unless a relaunched splash has taken its place.
        if (((MyApplication) getApplication()).adsHelper == this) {
            ((MyApplication) getApplication()).adsHelper = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Case 1 matches the request made in onCreate.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission is granted, restart to use the location
                    finish();
                    // The splash restarts with its original intent so the next create runs with
                    // location granted.
                    startActivity(getIntent());

                } else if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    // permission is denied
                    Toast.makeText(this, "Location permission is required for this app to work properly", Toast.LENGTH_SHORT).show();
                    // When only one of the two permissions was granted, neither branch runs and
                    // the splash stays open.
                    finish();
                }
            }

        }

    }
