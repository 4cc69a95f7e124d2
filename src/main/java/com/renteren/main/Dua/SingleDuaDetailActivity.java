/*
 * Shows one dua at a time from five parallel string-array resources, starting at the "index"
 * intent extra. The back and next buttons step the index within the array bounds and redraw
 * through showDua. An interstitial ad is loaded when the screen opens. When the next-tap counter
 * reaches three, the ad is shown if one has loaded, then cleared and loaded again.
 */
package com.renteren.main.Dua;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.parityzone.findqibladirection.R;

import callbacks.InterstitialCallback;

import androidx.appcompat.app.AppCompatActivity;

public class SingleDuaDetailActivity extends AppCompatActivity {
    public int index = 0;
    public String[] urduNames;
    public String[] englishNames;
    public String[] arabicTexts;
    public String[] urduTranslations;
    public String[] englishTranslations;
    /**
     * Counts next taps since the last reset. It returns to 0 at three even when no ad is ready.
     */
    public int nextTapCount = 0;
    public TextView titleUrdu;
    public TextView titleEnglish;
    public TextView arabicText;
    public TextView translationEnglish;
    public TextView translationUrdu;
    public ImageButton backButton;
    public ImageButton nextButton;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // finishAfterTransition plays the shared-element transition in reverse instead of
        // finishing at once.
        finishAfterTransition();
    }

    /**
     * The ad loads asynchronously, and the field is set only on success. A failed load leaves it
     * null, so the next third tap shows nothing.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.admob_interstitial_dashboard), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new InterstitialCallback(SingleDuaDetailActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_dua_detail);
        titleUrdu = findViewById(R.id.tv_dua_title_urdu);
        titleEnglish = findViewById(R.id.tv_dua_title_english);
        arabicText = findViewById(R.id.tv_dua_text);
        translationEnglish = findViewById(R.id.tv_dua_translation_english);
        translationUrdu = findViewById(R.id.tv_dua_translation_urdu);
        backButton = findViewById(R.id.img_btn_back);
        nextButton = findViewById(R.id.img_btn_next);

        // The index defaults to 0 when the extra is missing. An index past the arrays' end throws
        // on the lines that follow.
        index = getIntent().getIntExtra("index", 0);
        // All five arrays must be the same length. The next button bounds the index by arabicTexts
        // alone, so a shorter array would throw in showDua.
        urduNames = getResources().getStringArray(R.array.dua_urdu_name);
        englishNames = getResources().getStringArray(R.array.dua_english_name);
        arabicTexts = getResources().getStringArray(R.array.dua_arabic_text);
        englishTranslations = getResources().getStringArray(R.array.dua_english_translation);
        urduTranslations = getResources().getStringArray(R.array.dua_urdu_translation);
        titleUrdu.setText(urduNames[index]);
        titleEnglish.setText(englishNames[index]);
        arabicText.setText(arabicTexts[index]);
        translationUrdu.setText(urduTranslations[index]);
        translationEnglish.setText(englishTranslations[index]);
        loadInterstitialAd();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stops at 0. Pressing back on the first dua keeps index 0 and redraws
                // the same dua.
                index = (index > 0) ? index - 1 : 0;
                showDua(SingleDuaDetailActivity.this);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stops at the last entry. With 10 duas, index 9 stays 9, yet the tap
                // still counts toward the ad.
                index = (index < arabicTexts.length - 1) ? index + 1 : arabicTexts.length - 1;
                // show an interstitial on every third step forward
                if (++nextTapCount == 3) {
                    nextTapCount = 0;
                    // If no ad has loaded by the third tap, the counter has already reset, so the
                    // next chance to show one comes three taps later.
                    if (interstitialAd != null) {
                        interstitialAd.show(SingleDuaDetailActivity.this);
                        // The field is cleared before reloading so the ad just shown is not shown
                        // again. The load callback fills it once a new ad arrives.
                        interstitialAd = null;
                        loadInterstitialAd(); // this will load more
                    }
                }
                showDua(SingleDuaDetailActivity.this);
            }
        });
    }

    /**
     * Redraws all five views from the parallel arrays at the activity's current index. It is
     * called after either button changes that index.
     */
    public static void showDua(SingleDuaDetailActivity activity) {
        activity.titleUrdu.setText(activity.urduNames[activity.index]);
        activity.titleEnglish.setText(activity.englishNames[activity.index]);
        activity.arabicText.setText(activity.arabicTexts[activity.index]);
        activity.translationUrdu.setText(activity.urduTranslations[activity.index]);
        activity.translationEnglish.setText(activity.englishTranslations[activity.index]);
    }
}
