/*
 * Main surah list screen. It shows the names from quran_surah_names with the same live search
 * filter as the translation lists, plus a navigation drawer and a toolbar ripple whose tap starts
 * a billing product query. onCreate wires the toolbar, billing, ads check, list and drawer, in
 * that order. Then, once per process, it reads the saved reading position from PreferenceHelper
 * and, if there is one, shows a dialog offering to reopen the matching detail screen. onResume
 * depends on ripple and navigationView having been set in onCreate.
 */
package com.renteren.main.quran;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.salah.SalahhMain2Activity;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.wudu.WuduStepActivity;
import com.renteren.main.xoredge.main.Main2Activity;
import com.parityzone.findqibladirection.R;
import com.skyfishjy.library.RippleBackground;

import app.quran.adapters.SurahNamesAdapter;
import ads.InterstitialAdManager;
import app.billing.BillingManager;
import policy.AdPolicyHelper;
import prefs.LastSeenState;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class quran extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    public RecyclerView recyclerView;
    public SurahNamesAdapter adapter;
    public EditText searchEdit;
    public TextView recordText;
    public DrawerLayout drawerLayout;
    public ArrayList<String> surahNames;
    public Toolbar toolbar;
    /**
     * Static, so all instances share it; each onCreate overwrites it with its own view, and
     * onResume uses whichever was set last.
     */
    public static NavigationView navigationView;
    /**
     * Made visible again, together with hiding frameLayout, when back leaves this screen.
     */
    public RelativeLayout container;
    public FrameLayout frameLayout;
    /**
     * Purchase entry point in the toolbar; it is hidden whenever the app is ad-free.
     */
    public RippleBackground ripple;
    /**
     * Holds the BillingManager whose queryProductDetails() runs when the toolbar ripple is tapped.
     */
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        toolbar = findViewById(R.id.toolbar_quran);
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(null);

        container = findViewById(R.id.layout_main_container);
        frameLayout =findViewById(R.id.container2);
        // Created before the ripple's click listener is set, so a tap always finds a manager to
        // query.
        billingManager = new BillingManager(getApplicationContext(), this);
        ripple = toolbar.findViewById(R.id.content_ripple);
        // The animation starts before the ad-free check, which may then hide the ripple.
        ripple.startRippleAnimation();
        ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingManager != null) {
                    billingManager.queryProductDetails();
                }
            }
        });

        // When ad-free, the purchase ripple is hidden. Otherwise an InterstitialAdManager is built
        // with this activity.
        if (AdPolicyHelper.isAdFree(this)) {
            ripple.setVisibility(View.GONE);
        } else {
           InterstitialAdManager adManager = new InterstitialAdManager(this);
        }


        recordText = findViewById(R.id.tv_surah_record);

        searchEdit = findViewById(R.id.et_surah_names_search);

        // The watcher fires only on later edits, after surahNames and adapter are set below.
        searchEdit.addTextChangedListener(searchWatcher);

        String[] vv = getResources().getStringArray(R.array.quran_surah_names);

        // A growable copy of the resource array; the search watcher reads it as the full list.
        surahNames = new ArrayList<>(Arrays.asList(vv));

        recyclerView = findViewById(R.id.recyclerView_surah);

        // Contents do not affect the RecyclerView's own size, so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new SurahNamesAdapter(this, surahNames);

        recyclerView.setAdapter(adapter);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search key hides the keyboard and is consumed; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout_quran);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Keeps the toolbar drawer icon in step with the drawer state.
        drawerToggle.syncState();

         navigationView = findViewById(R.id.nav_view_quran);
        navigationView.setNavigationItemSelectedListener(this);

        // Once per process, offer to reopen the last surah the user was reading
        if(!LastSeenState.dialogShown){
            // The flag is set before prefs are read, so even with no saved position the check is
            // not repeated while the process lives.
            LastSeenState.dialogShown=true;

            Intent intent = null;
            // Must run before PreferenceHelper.prefs is read below.
            PreferenceHelper.init(this);
            // The default of 0 means nothing was saved; only a positive value triggers the dialog.
            int position = PreferenceHelper.prefs.getInt("pref_position", 0);


            if(position>0)
            {
                // pref_name selects which detail screen reopens: "quran", "urdu_translation" or
                // "english_translation". Each one receives the saved surahTitle under the key it
                // reads: "surah_name", "Arabic_surah_name" or "English_surah_name".
                String which = PreferenceHelper.prefs.getString("pref_name", null);
                String surahTitle = PreferenceHelper.prefs.getString("surahTitle", null);
                // The translation screens forward both names when switching: look up the other one.
                String[] names = {surahTitle, surahTitle};
                // Each entry is split on commas without trimming, and any later entry that
                // contains surahTitle as one of its parts overwrites names. For example, entry
                // "A,B" with title "B" gives names = {"A","B"}. With no matching entry, both slots
                // stay surahTitle.
                for (String entry : surahNames) {
                    if (Arrays.asList(entry.split(",")).contains(surahTitle)) {
                        names = entry.split(",");
                    }
                }

                // Exactly one of these three values picks the Intent; any other value leaves
                // intent null.
                if(which.equals("quran"))
                {
                    intent = new Intent(this, SurahActivityDetail.class);
                    intent.putExtra("surah_name", surahTitle);
                }
                else if(which.equals("urdu_translation"))
                {
                    intent = new Intent(this, SurahUrduTranslationDetailActivity.class);
                    intent.putExtra("Arabic_surah_name", surahTitle);
                    intent.putExtra("English_surah_name", names[0]);
                }
                else if(which.equals("english_translation"))
                {
                    intent = new Intent(this, SurahEnglishTranslationDetailActivity.class);
                    intent.putExtra("English_surah_name", surahTitle);
                    intent.putExtra("Arabic_surah_name", names[1]);
                }

                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_lastseen);
                // Not cancelable, so back or an outside tap does not close it; only the yes and no
                // buttons do.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.anim.open_dialog;

                Button yes = dialog.findViewById(R.id.button_yes);
                Button no = dialog.findViewById(R.id.button_no);

                // The anonymous listener needs an effectively final copy, because intent is
                // reassigned above.
                Intent finalIntent = intent;
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the chosen detail screen, then closes the dialog.
                        startActivity(finalIntent);
                        dialog.dismiss();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // This replaces the animation set at 648, so the style's animation is the one in
                // effect when the dialog shows.
                dialog.getWindow().getAttributes().windowAnimations = R.style.lastSeen_dialog_anim;
                // A transparent window background lets the dialog layout's own shape show without
                // the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the ad-free check on every return to this screen, so a change made while another
        // screen was in front hides the ripple. It never shows the ripple again.
        if (AdPolicyHelper.isAdFree(this)) {
            ripple.setVisibility(View.GONE);
        }
        // Highlights the Quran item, since the checked item may have changed while the drawer was
        // used elsewhere.
        navigationView.setCheckedItem(R.id.Quran);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer; the screen stays.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Restores the main container and hides the frame before the default back handling
            // finishes the screen.
            container.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            super.onBackPressed();
        }
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // A new list is built on every text change, so earlier results never carry over.
            ArrayList<String> temp = new ArrayList<>();

            // Case is ignored on both sides: "aL" keeps any name that contains "Al".
            String searchText = String.valueOf(charSequence).toLowerCase();
            boolean match = false;
            if(!TextUtils.isEmpty(searchText))
            {
                // Adds every containing name to temp. The match flag ends up holding only the last
                // name's result.
                for(int j=0; j<surahNames.size(); j++)
                {
                    if(surahNames.get(j).toLowerCase().contains(searchText))
                    {
                        temp.add(surahNames.get(j));
                        match = true;
                    }
                    else
                        match=false;
                }
                if(temp.size()!=0)
                {
                    recordText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                else
                if(match==false && !searchText.equals("")) {
                    recordText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.updateNames(surahNames);
                }
                else
                {
                    recordText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                // This runs after each branch, so the adapter always ends with temp: the matches,
                // or an empty list when there are none.
                adapter.updateNames(temp);
            }
            else
            {
                // Empty text hides the "no record" message and puts the full list back.
                recordText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.updateNames(surahNames);
            }
            // The adapter's list was replaced wholesale, so a full refresh is needed.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Intent intent;

        int id = menuItem.getItemId();
        if(id==R.id.Home) {
            intent = new Intent(this, QiblaActivity.class);
            // NEW_TASK is added to the Qibla intent; this screen is not finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(id==R.id.Quran) {
            // Already on the Quran list, so this only closes the drawer.
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else if(id==R.id.Namaz) {
            intent = new Intent(this, Main2Activity.class);
            // Main2Activity receives the extra "name" set to "pray".
            intent.putExtra("name", "pray");
            startActivity(intent);
        }
        else if(id==R.id.Six_kalma) {
            startActivity(new Intent(this, KalmasActivity.class));
        }
        else if(id==R.id.Salah)
        {
            startActivity(new Intent(this, SalahhMain2Activity.class));
        }
        else if(id==R.id.Wudu)
        {
            startActivity(new Intent(this, WuduStepActivity.class));
        }
        else if(id==R.id.Dua) {
            startActivity(new Intent(this, DuainListActivity.class));
        }
        else if(id==R.id.nav_share)
        {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared link is built from this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        }
        else if(id==R.id.nav_send)
        {
            intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://app-site.example/privacy-policy"));
            startActivity(intent);
        }
        else if(id==R.id.More)
        {
            intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(intent);
        }
        else if(id==R.id.Urdu)
        {
            // The Urdu and English items open their translation lists on top of this screen.
            intent = new Intent(this, SurahUrduActivity.class);
            startActivity(intent);
        }
        else if(id==R.id.English)
        {
            intent = new Intent(this, SurahEnglishActivity.class);
            startActivity(intent);
        }
        // Returning true marks any tapped item as selected; onResume sets the Quran item as
        // checked again on return.
        return true;
    }
}
