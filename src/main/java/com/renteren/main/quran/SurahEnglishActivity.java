/*
 * Shows the surah names from the quran_surah_names string array in a RecyclerView, filters them as
 * the user types in the search box, and sends drawer menu taps to other screens. onCreate must run
 * first: it binds the views, builds surahNames and the adapter, and registers the listeners that
 * later read them. surahNames stays the full list, and on every text change searchWatcher hands
 * the adapter either that list or a filtered copy. It then tells the adapter to redraw.
 */
package com.renteren.main.quran;

import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.FrameLayout;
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

import app.quran.adapters.SurahNamesLogAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SurahEnglishActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    public Toolbar toolbar;
    public FrameLayout frameLayout;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public DrawerLayout drawerLayout;
    public TextView recordText;
    /**
     * The full, unfiltered list of names. searchWatcher only reads it, so clearing the search box
     * can always restore every name.
     */
    public ArrayList<String> surahNames;
    /**
     * Gets a new list through updateNames on each text change, followed by notifyDataSetChanged so
     * the rows redraw.
     */
    public SurahNamesLogAdapter adapter;
    /**
     * The default back handling finishes this screen first, then QiblaActivity comes back (the one
     * below, or a new one), so leaving this list always brings up the Qibla screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, QiblaActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_surah_english);

        toolbar = findViewById(R.id.toolbar_english_trans);
        frameLayout = findViewById(R.id.container2);
        recyclerView = findViewById(R.id.recyclerView_surah_english);
        recordText = findViewById(R.id.tv_surah_record_english);

        searchEdit = findViewById(R.id.et_surah_names_search_english);

        // The watcher fires only on later edits, and by then surahNames and adapter have been set
        // further down in onCreate.
        searchEdit.addTextChangedListener(searchWatcher);

        setSupportActionBar(toolbar);
        // Clears the action bar's own background drawable.
        getSupportActionBar().setBackgroundDrawable(null);

        String[] vv = getResources().getStringArray(R.array.quran_surah_names);

        // Copies the array into a growable ArrayList that is separate from the resource array.
        surahNames = new ArrayList<>(Arrays.asList(vv));

        // Tells the RecyclerView that changing its contents does not change its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter starts with the full list, so every name shows before any search.
        adapter = new SurahNamesLogAdapter(this, surahNames);

        recyclerView.setAdapter(adapter);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search key is handled, and all it does is hide the keyboard;
                // the list is already filtered as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    handled = true;
                }
                // Returning false for other actions leaves them to the default editor handling.
                return handled;
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout_english_trans);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Called after the listener is set so the toolbar's drawer icon matches the drawer's
        // current open or closed state.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_english_trans);
        // Menu taps are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // A new list is built on every keystroke, so nothing from an earlier search remains.
            ArrayList<String> temp = new ArrayList<>();

            // Both the input and each name are lowercased, so the match ignores case: typing "aL"
            // keeps any name that contains "Al".
            String searchText = String.valueOf(charSequence).toLowerCase();
            boolean match = false;
            if(!TextUtils.isEmpty(searchText))
            {
                // The loop keeps every name that contains the text. The match flag ends up holding
                // the result for the last name tested only.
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

                // This runs after whichever branch ran, so the adapter always ends up with temp.
                // That is just the matches, or an empty list when nothing matched, which replaces
                // the full list set just above.
                adapter.updateNames(temp);
            }
            else
            {
                // When the search text is empty, the "no record" text is hidden and the full list
                // comes back.
                recordText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.updateNames(surahNames);
            }
            // The whole list was replaced, so a full refresh is used rather than item-level change
            // notices.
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
            // The Qibla screen is started with NEW_TASK; this screen stays open behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(id==R.id.Quran) {
            // This screen is already a Quran list, so the Quran item only closes the drawer.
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
            // The share text is built from this app's package name, so the store link points to
            // the installed app itself.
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
            // For the other items the drawer is left as it is; the new screen simply opens on top.
            startActivity(new Intent(this, SurahUrduActivity.class));
        }
        else if(id==R.id.English)
        {
            intent = new Intent(this, SurahEnglishActivity.class);
            // Starts another instance of this screen on top of the current one.
            startActivity(intent);
        }
        // Returning true marks the tapped item as selected for every id, including ids not listed
        // above.
        return true;
    }
}
