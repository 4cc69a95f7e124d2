/*
 * Lists duas in a RecyclerView inside a navigation drawer, and sets up billing and ads. onCreate
 * wires the toolbar, billing manager, ripple button, ad check, list and drawer toggle. The
 * activity itself is both the adapter's click listener and the drawer's item listener. Tapping a
 * dua opens SingleDuaDetailActivity at that index, with a shared-element transition on the two
 * title views. Drawer items open other screens or outside pages. onResume marks the Dua item as
 * checked again, and onRestart hides the ripple again once ads are off.
 */
package com.renteren.main.Dua;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.quran.SurahEnglishActivity;
import com.renteren.main.quran.SurahUrduActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;
import com.parityzone.findqibladirection.R;
import com.skyfishjy.library.RippleBackground;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;
import app.billing.BillingManager;
import policy.AdPolicyHelper;

public class DuainListActivity extends AppCompatActivity implements DuaAdapter.DuaClickListener, NavigationView.OnNavigationItemSelectedListener {
    public Toolbar toolbar;
    public static final int INITIAL_INDEX = 0;
    public RecyclerView recycler;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public RippleBackground ripple;

    public BillingManager billingManager;
    public RelativeLayout containerMain;
    public FrameLayout container2;

    /**
     * Back closes an open drawer first; otherwise it calls super, shows containerMain and
     * hides container2.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            super.onBackPressed();
            containerMain.setVisibility(View.VISIBLE);
            container2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duain_list);
        toolbar = findViewById(R.id.toolbar_duain);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // The billing manager is created before the ripple's click listener that uses it. The
        // listener still checks it for null.
        billingManager = new BillingManager(getApplicationContext(), this);
        ripple = findViewById(R.id.content_ripple);
        ripple.startRippleAnimation();
        // Tapping the ripple queries product details through billingManager.
        ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billingManager != null)
                    billingManager.queryProductDetails();
            }
        });
        // When ad-free, the ripple is hidden and no interstitial manager is created. Otherwise the
        // manager is constructed but not kept in a field.
        if (AdPolicyHelper.isAdFree(this)) {
            ripple.setVisibility(View.GONE);
        } else {
            new InterstitialAdManager(this);
        }
        // onBackPressed uses drawer, containerMain and container2, so these lookups must succeed
        // before any back press.
        drawer = findViewById(R.id.drawer_layout_recyclerView);
        containerMain = findViewById(R.id.relativeLayout_mainContainer);
        container2 = findViewById(R.id.container2);
        recycler = findViewById(R.id.recyclerView_duain_list);
        // The list's own size does not depend on its contents, so RecyclerView can skip resizing
        // when items change.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(recycler.getContext(), DividerItemDecoration.VERTICAL));
        // Both arrays are indexed in parallel. DuaAdapter takes its row count from the English
        // array.
        String[] englishArray = this.getResources().getStringArray(R.array.dua_english_name);
        String[] urduArray = this.getResources().getStringArray(R.array.dua_urdu_name);
        // Passing this as the context makes this activity the row-click listener, through the cast
        // inside DuaAdapter.
        this.recycler.setAdapter(new DuaAdapter(this, englishArray, urduArray));
        navigationView = findViewById(R.id.nav_view_recycerView);
        // The toggle ties the drawer to the toolbar's navigation button. syncState is called after
        // the listener is added so the icon matches the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navigationView.setNavigationItemSelectedListener(this);
       drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // This checks the ad-free state again, in case it changed while the activity was stopped.
        if (AdPolicyHelper.isAdFree(this))
            ripple.setVisibility(View.GONE);
    }


    /**
     * Every branch except two builds an intent, which is started after the chain before the drawer
     * closes. Dua, the current screen, and any unknown id only close the drawer and return without
     * starting anything.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.Home) {
            intent = new Intent(this, QiblaActivity.class);
            // Only the Home and Quran entries add FLAG_ACTIVITY_NEW_TASK. The other screen entries
            // pass a "name" extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (id == R.id.Quran) {
            intent = new Intent(this, quran.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (id == R.id.Six_kalma) {
            intent = new Intent(this, KalmasActivity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Namaz) {
            intent = new Intent(this, Main2Activity.class);
            intent.putExtra("name", "pray");

        } else if (id == R.id.Salah) {
            intent = new Intent(this, SalahhMain2Activity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Wudu) {
            intent = new Intent(this, WuduStepActivity.class);
            intent.putExtra("name", "kalmas");
        } else if (id == R.id.Dua) {
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_share) {
            // Share sends a plain-text message containing a store link built from this app's
            // package name. It is started directly, without a chooser.
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            intent.setType("text/plain");

        } else if (id == R.id.nav_send) {
            // This and the More entry open outside web pages with ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy"));
        } else if (id == R.id.More) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));


        } else if (id == R.id.Urdu) {
            intent = new Intent(this, SurahUrduActivity.class);
        } else if (id == R.id.English) {
            intent = new Intent(this, SurahEnglishActivity.class);
        } else {
            drawer.closeDrawer(Gravity.START);
            return true;
        }
        // startActivity throws ActivityNotFoundException if nothing on the device handles the
        // intent.
        startActivity(intent);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * The "index" extra is the position read by SingleDuaDetailActivity. The names "englishTitle"
     * and "urduTitle" must match the transition names on that screen's title views for the shared
     * animation to link them.
     */
    @Override
    public void onDuaClick(int position, TextView englishTitle, TextView urduTitle) {
        Intent intent = new Intent(this, SingleDuaDetailActivity.class);
        intent.putExtra("index", position);
        Pair<View, String> p1 = new Pair<>(englishTitle, "englishTitle");
        Pair<View, String> p2 = new Pair<>(urduTitle, "urduTitle");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1, p2);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs the check after the view's pending work, so Dua is highlighted again each
        // time the screen resumes.
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                navigationView.setCheckedItem(R.id.Dua);
            }
        });
    }
}
