/*
 * Hosts the main drawer screen. On create it sets up billing, ads, the rate prompt and the drawer,
 * and schedules the reminder alarms that AlarmReceiver turns into notifications. It shows
 * PrayerTimeFragment when started with the extra name "pray". The drawer's Namaz item relaunches
 * this activity with that extra, which is how the prayer-time view is reached. navigationView is
 * static, so each new instance overwrites it, and onResume uses the current one to keep Namaz
 * checked. The ripple banner appears only for users who are not ad-free, and tapping it starts a
 * product query.
 */
package com.renteren.main.xoredge.main;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.quran.SurahEnglishActivity;
import com.renteren.main.quran.SurahUrduActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.parityzone.findqibladirection.R;
import com.skyfishjy.library.RippleBackground;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

import policy.AdPolicyHelper;
import app.billing.BillingManager;
import config.ActivityConfigurator;
import ads.InterstitialAdManager;
import app.citysearch.PrayerTimeFragment;

import java.util.Calendar;
import java.util.Date;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    public static int homeMenuId = R.id.Home;
    public static NavigationView navigationView;
    public BillingManager billingManager;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    @BindView(R.id.cdlout)
    public CoordinatorLayout coordinatorLayout;
    public DrawerLayout drawerLayout;
    public RippleBackground rippleBackground;
    /**
     * Starts as an empty string so the equals check in onCreate works when the intent carries no
     * extras; getString with a default of "" also keeps it non-null when the key is absent.
     */
    public String openedFrom="";

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityConfigurator.INSTANCE.configure(Main2Activity.this);
        setContentView(R.layout.activity_main2);
        // This must follow setContentView so the view exists. Main2Activity_ViewBinding then fills
        // coordinatorLayout from R.id.cdlout.
        ButterKnife.bind(this,getWindow().getDecorView());


        // It is kept in a field because the ripple click handler below calls queryProductDetails
        // on it.
        billingManager = new BillingManager(getApplicationContext(), this);

        rippleBackground = (RippleBackground) findViewById(R.id.content_ripple);
        rippleBackground.startRippleAnimation();
        rippleBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billingManager != null) {
                    billingManager.queryProductDetails();
                }
            }
        });

        // Ad-free users get no ripple banner and no interstitial. Otherwise an
        // InterstitialAdManager is created without being stored in a field.
        if (AdPolicyHelper.isAdFree(this)) {
            rippleBackground.setVisibility(View.GONE);
        } else {
            new InterstitialAdManager(this);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setTitle("Prayer Time");


        // With these settings the dialog becomes due from the third launch, with no install-day
        // wait. "Later" defers it by 3 days, and setCancelable(false) makes the user pick a button
        // to dismiss it.
        AppRate.with(Main2Activity.this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(3)
                .setShowLaterButton(true)
                .setDebug(false)
                .setCancelable(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int eventType) {
                        Log.d(Main2Activity.class.getName(), Integer.toString(eventType));
                    }
                })
                .setTitle("Qibla Finder")
                .setTextLater("LATER")
                .setTextNever("NEVER")
                .setTextRateNow("NOW")
                .monitor();

        // This must come after monitor(), so the current launch is counted before the conditions
        // are checked.
        AppRate.showRateDialogIfMeetsConditions(Main2Activity.this);

        AppRate.with(Main2Activity.this).shouldShowRateDialog();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("star", false);
        preferencesEditor.putStringSet("FAV",null);

        // First time Welcome screen
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean shown = preferences.getBoolean("welcomeScreenShown", false);

        // This block runs on first run only. commit writes synchronously, so every later launch
        // reads true and skips it, and "downloading" is cleared in the same write.
        if (shown == false) {
            preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean("welcomeScreenShown", true);
            preferencesEditor.putString("downloading", null);

            preferencesEditor.commit();
        }


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);



        // The toggle ties the toolbar's drawer icon to the drawer state; syncState sets the icon
        // to match whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar
                , R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext());
        // The daily alarm is scheduled here when its preference is on.
        if(sharedPreferences.getBoolean("pref_key_notif_daily", false))
            scheduleDailyAlarm();
        // The weekly reminder fires on Sunday at 07:00 and repeats every 7 days (INTERVAL_DAY *
        // 7). It uses request code 1 like the daily alarm, but the actions differ, so the two
        // PendingIntents stay separate.
        if(sharedPreferences.getBoolean("pref_key_notif_weekly", false)) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent1 = new Intent("com.renteren.weeklyAlarm");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent1, PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            // Setting DAY_OF_WEEK stays within the calendar's current week. Where weeks start on
            // Sunday, a Wednesday yields the Sunday just gone, and the check below then pushes it
            // a week ahead.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            // A start time that has already passed moves forward one week, since AlarmManager fires
            // a past time at once.
            if (calendar.getTime().compareTo(new Date()) < 0)
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7, pendingIntent);
        }
        // This runs whatever the daily preference holds, so the daily alarm is set on each create.
        // setRepeating with a matching PendingIntent replaces the earlier alarm, so repeated
        // creates keep one alarm.
        scheduleDailyAlarm();

        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
             openedFrom = extras.getString("name", "");
        }

        // "pray" is the extra the Namaz drawer item sends. The fragment replaces whatever
        // container1 holds.
        if(openedFrom.equals("pray")) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container1,new PrayerTimeFragment());
            ft.commit();
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        if (AdPolicyHelper.isAdFree(this)) {
            rippleBackground.setVisibility(View.GONE);
        }
        // Posting defers the check until the view has run its pending work, so Namaz stays
        // highlighted each time this screen returns.
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                navigationView.setCheckedItem(R.id.Namaz);
            }
        });
    }


    /**
     * Schedules the "com.renteren.dailyAlarm" broadcast that AlarmReceiver checks for. It
     * repeats every 12 hours (INTERVAL_HALF_DAY).
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void scheduleDailyAlarm(){

        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intent1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent1 = new Intent("com.renteren.dailyAlarm");
        }else{
            intent1 = new Intent("com.renteren.dailyAlarm");
        }
        // The same action and request code match the PendingIntent from earlier calls, so the new
        // schedule replaces the old one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1,
                intent1, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        // Worked example: at 22:30, 21:00 today has passed, so the first broadcast is tomorrow at
        // 21:00. Because the interval is half a day, the next one comes at 09:00 the following
        // morning. Opened at 20:00, the first broadcast is today at 21:00.
        if(calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        Log.e("daily Alarm..", "set at " + calendar.toString());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        int id = item.getItemId();

        Intent intent;

        // This looks up a different layout id from the drawer bound in onCreate.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_recyclerView);
        // Handle navigation view item clicks here.

        if (id == R.id.Home) {
            // Home and Quran start their screens with FLAG_ACTIVITY_NEW_TASK; the other entries
            // launch without extra flags.
            intent = new Intent(Main2Activity.this, QiblaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else if (id == R.id.Quran) {
            intent = new Intent(Main2Activity.this, quran.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (id == R.id.Namaz) {

            // This relaunches this same class with name "pray". The new instance on top then shows
            // PrayerTimeFragment from onCreate.
            intent = new Intent(Main2Activity.this, Main2Activity.class);
            intent.putExtra("name","pray");

        } else if (id == R.id.Six_kalma) {
            intent = new Intent(Main2Activity.this, KalmasActivity.class);
        } else if (id == R.id.Salah) {
            intent = new Intent(Main2Activity.this, SalahhMain2Activity.class);
        } else if (id == R.id.Wudu) {
            intent = new Intent(Main2Activity.this, WuduStepActivity.class);
        } else if (id == R.id.Dua) {
            intent = new Intent(Main2Activity.this, DuainListActivity.class);
        }
        else if (id == R.id.nav_share) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared text carries a store link built from the installed package name.
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?" +
                    "id=" + getApplicationContext().getPackageName());
            intent.setType("text/plain");

        }
        else if (id == R.id.nav_send) {
            // Both link entries use ACTION_VIEW, so the system picks a browser or store app to
            // open the URI.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy-policy"));
        } else if (id == R.id.More) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
        } else if (id == R.id.Urdu) {
            intent = new Intent(Main2Activity.this, SurahUrduActivity.class);
        } else if (id == R.id.English) {
            intent = new Intent(Main2Activity.this, SurahEnglishActivity.class);
        }
        else {
            // Ids not listed above are reported as handled without starting anything.
            return true;
        }


        // Every branch that builds an intent reaches this single call. Returning true marks the
        // item as selected.
        startActivity(intent);
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here and no screen is opened.
            return true;
        }

        // All other ids fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
