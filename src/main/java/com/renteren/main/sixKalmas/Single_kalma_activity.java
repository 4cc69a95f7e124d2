/*
 * Shows one kalma at a time: the index from the launching intent picks matching entries from three
 * parallel string arrays for the title, name and translation views. Two tabs swap the fragment
 * container between a KalmaFragment and a TranslationFragment, with the selected tab drawn darker
 * and in bold. The back and next buttons move a shared static index, broadcast it under
 * KalmaFragment.ACTION and refresh the texts through updateTexts.
 */
package com.renteren.main.sixKalmas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.parityzone.findqibladirection.R;

import androidx.appcompat.app.AppCompatActivity;

import policy.AdPolicyHelper;
import ads.InterstitialAdManager;
import kalma.KalmaFragment;
import kalma.TranslationFragment;

public class Single_kalma_activity extends AppCompatActivity {


    public TextView titleView, kalmaNameView, kalmaTranslationView, translationTabView;
    /**
     * Static, so every instance of this activity shares one index, and the click listeners read
     * and write it through the class name.
     */
    public static int currentIndex;
    public ImageButton nextButton, backButton;
    public LinearLayout tab1Layout, tab2Layout;
    public KalmaFragment kalmaFragment;
    public TranslationFragment translationFragment;
    /**
     * kalmaNames, kalmaRealNames and kalmaTranslations are read at the same position, so each must
     * be long enough for every index the buttons can reach.
     */
    public String[] kalmaNames;
    public String[] kalmaRealNames;
    public String[] kalmaTranslations;
    public FragmentTransaction fragmentTransaction;


    @SuppressLint("NonConstantResourceId")
    public void TabLayoutListiner(View v) {


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = null;


        switch (v.getId()) {

            case R.id.layout_tab1:


                tab1Layout.setBackgroundColor(Color.parseColor("#17007D"));
                kalmaNameView.setTypeface(null, Typeface.BOLD);


                tab2Layout.setBackgroundColor(Color.parseColor("#1f00a9"));
                translationTabView.setTypeface(null, Typeface.NORMAL);


                fragment = kalmaFragment;

                transaction.replace(R.id.fragment_containter, fragment);
                break;

            case R.id.layout_tab2:


                tab2Layout.setBackgroundColor(Color.parseColor("#17007D"));
                translationTabView.setTypeface(null, Typeface.BOLD);


                tab1Layout.setBackgroundColor(Color.parseColor("#1f00a9"));
                kalmaNameView.setTypeface(null, Typeface.NORMAL);


                fragment = translationFragment;

                transaction.replace(R.id.fragment_containter, fragment);

                break;


        }


        transaction.commit();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_kalma_activity);
        if (!AdPolicyHelper.isAdFree(this)) {
            new InterstitialAdManager(this);
        }

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing. Callers must pass an index valid for all three
        // arrays, because it is used directly as an array position below.
        currentIndex = intent.getIntExtra("index", -1);

        // Initialize texts and views
        this.kalmaNames = this.getResources().getStringArray(R.array.kalma_name);
        this.kalmaRealNames = this.getResources().getStringArray(R.array.kalma_real_name);
        this.kalmaTranslations = this.getResources().getStringArray(R.array.kalma_translation);

        this.titleView = findViewById(R.id.tv_kalma_title);
        this.backButton = findViewById(R.id.img_btn_back);
        this.nextButton = findViewById(R.id.img_btn_next);
        this.kalmaNameView = findViewById(R.id.tv_kalma_nm);
        this.kalmaTranslationView = findViewById(R.id.tv_kalma_translation);
        this.translationTabView = findViewById(R.id.tv_translation);
        this.tab1Layout = findViewById(R.id.layout_tab1);
        this.tab2Layout = findViewById(R.id.layout_tab2);
        // Both fragments are created once and reused, so switching tabs puts the same instances
        // back in the container instead of building new ones.
        this.kalmaFragment = new KalmaFragment();
        this.translationFragment = new TranslationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.fragmentTransaction = fragmentManager.beginTransaction();
        // The kalma tab starts selected, which matches the highlight and bold text set on tab 1
        // just after.
        this.fragmentTransaction.replace(R.id.fragment_containter, kalmaFragment);
        this.fragmentTransaction.commit();
        this.tab1Layout.setBackgroundColor(Color.parseColor("#17007D"));

        this.kalmaNameView.setTypeface(null, Typeface.BOLD);
        titleView.setText(kalmaNames[currentIndex]);
        kalmaNameView.setText(kalmaRealNames[currentIndex]);
        kalmaTranslationView.setText(kalmaTranslations[currentIndex]);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentIndex1 = Single_kalma_activity.currentIndex;
                // Stops at the first entry: from index 2 a tap gives 1, and from 0 it stays 0.
                if (currentIndex1 > 0) {
                    currentIndex1--;
                } else {
                    currentIndex1 = 0;
                }
                Single_kalma_activity.currentIndex = currentIndex1;
                // The broadcast carries the updated static index to any receiver registered for
                // KalmaFragment.ACTION, and then this activity's own texts are refreshed.
                Intent intent = new Intent();
                intent.putExtra("index", currentIndex);
                intent.setAction(KalmaFragment.ACTION);
                sendBroadcast(intent);
                updateTexts();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentIndex1 = Single_kalma_activity.currentIndex;
                // Moves forward only while below the last index of kalmaNames; with six names,
                // index 4 becomes 5.
                if (currentIndex1 < kalmaNames.length - 1) {
                    currentIndex1++;
                } else {
                    currentIndex1 = 5;
                }
                Single_kalma_activity.currentIndex = currentIndex1;

                Intent intent = new Intent();
                intent.putExtra("index", currentIndex);
                intent.setAction(KalmaFragment.ACTION);
                sendBroadcast(intent);
                updateTexts();
            }
        });

    }

    /**
     * Reads currentIndex again, so it must run after the index changes. It updates only this
     * activity's three text views, not the fragments.
     */
    public void updateTexts() {
        titleView.setText(kalmaNames[currentIndex]);
        kalmaNameView.setText(kalmaRealNames[currentIndex]);
        kalmaTranslationView.setText(kalmaTranslations[currentIndex]);
    }


    @Override
    public void onResume() {
        super.onResume();

        AdPolicyHelper.isAdFree(Single_kalma_activity.this);

    }
}
