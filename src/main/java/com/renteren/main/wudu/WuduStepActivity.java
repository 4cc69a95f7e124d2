/*
 * Walks through the wudu steps one screen at a time. stepIndex selects the HTML content text and
 * title from two string array resources and the image from the stepImages table. stepNumber
 * mirrors it as stepIndex + 1 for the "Step: n/total" label. Back and next keep the index within
 * the content range and redraw through showStep, which also scrolls the content back to the top
 * after a short delay.
 */
package com.renteren.main.wudu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import androidx.appcompat.app.AppCompatActivity;

import policy.AdPolicyHelper;
import ads.InterstitialAdManager;

public class WuduStepActivity extends AppCompatActivity {


   public int stepIndex ;
   public String[] contentTexts;
   public String[] titles;
    public ImageButton backButton,nextButton;
    public int stepNumber = 1;
    /**
     * One drawable per step, read at stepIndex, so wudu_content must have no more entries than the
     * nine in this table.
     */
    public int[] stepImages = {R.drawable.washing_hands_intenion , R.drawable.washing_hands, R.drawable.washing_mouth, R.drawable.washing_nose,R.drawable.washing_whole_face,R.drawable.washing_arms,
            R.drawable.head_masah,R.drawable.ear_masah,R.drawable.washing_feet};
   public JustifiedTextView contentText;
    public TextView titleView, stepView;
    public ImageView imageView;
    /**
     * Counts taps on next, cycling 1, 2 and back to 0 on the third.
     */
    public int tapCount = 0;
    public ScrollView scrollView ;



    /**
     * Redraws all four views for stepIndex; with nine content entries and stepIndex 2, the label
     * reads "Step: 3/9".
     */
    public void showStep(){
        Spanned spannedText = Html.fromHtml(contentTexts[stepIndex]);

        stepView.setText("Step: " +stepNumber + "/" +contentTexts.length);
        titleView.setText(titles[stepIndex]);
        contentText.setText(spannedText);
        imageView.setImageResource(stepImages[stepIndex]);
        // The scroll is posted 250 ms later so that it runs after the new text has been set and
        // laid out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 250);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wudu_step);

        contentText= findViewById(R.id.tV_wudu_procedure_content);
        titleView= findViewById(R.id.tv_wudu_procedure_title);
        stepView= findViewById(R.id.tv_wudu_step);
        imageView= findViewById(R.id.img_wudu_procedure);
        scrollView=findViewById(R.id.scrollView);
        if (!AdPolicyHelper.isAdFree(this)) {
            new InterstitialAdManager(WuduStepActivity.this);
        }
        backButton= findViewById(R.id.img_btn_back);
        nextButton= findViewById(R.id.img_btn_next);

        Intent intent = getIntent();

        // Defaults to 0 when no index extra is given, which opens the first step. A passed index
        // must lie within both the content and image arrays.
        stepIndex = intent.getIntExtra("index", 0);
       stepNumber = stepIndex + 1;

        contentTexts = getResources().getStringArray(R.array.wudu_content);
        titles = getResources().getStringArray(R.array.wudu_steps);

        Spanned spannedText = Html.fromHtml(contentTexts[stepIndex]);


        stepView.setText("Step: " +stepNumber + "/" +contentTexts.length);
        titleView.setText(titles[stepIndex]);
        contentText.setText(spannedText);
        imageView.setImageResource(stepImages[stepIndex]);


        // The same return to the top as in showStep, but animated and run after 300 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 300);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // At the first step a tap keeps index 0 and number 1 instead of going below
                    // them.
                    if (stepIndex > 0){
                        stepIndex--;
                        stepNumber--;

                    }else{
                        stepIndex =0;
                        stepNumber =1;
                    }
                    showStep();


            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                    // At the last step the index and number stay on the final entry, so stepNumber
                    // never goes past contentTexts.length.
                    if (stepIndex < contentTexts.length-1){
                        stepIndex++;
                        stepNumber=stepNumber+1;
                    }else{
                        stepIndex = contentTexts.length-1;
                        stepNumber=contentTexts.length;
                    }
                    showStep();

tapCount++;
if (tapCount==3){
    tapCount=0;
}
                }

        });




    }

    @Override
    public void onResume() {
        super.onResume();

        AdPolicyHelper.isAdFree(WuduStepActivity.this);
    }
}
