/*
 * Shows the kalma titles from a string array resource in a vertical list, with each row built by
 * KalmaTitleAdapter. A ripple view starts animating on creation and, when tapped, asks the billing
 * manager for product details. It is hidden whenever AdPolicyHelper reports the user as ad-free,
 * and an InterstitialAdManager is created only when the user is not. onResume repeats the ad-free
 * check and brings the list back in front of the frame container.
 */
package com.renteren.main.sixKalmas;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;
import com.skyfishjy.library.RippleBackground;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialAdManager;
import app.billing.BillingManager;
import kalma.KalmaTitleAdapter;
import policy.AdPolicyHelper;

public class KalmasActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    public Toolbar toolbar;
    public RippleBackground rippleBackground;
    public FrameLayout frameContainer;

    public BillingManager billingManager;



@Override
    public void onBackPressed() {
      super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalmas);

  toolbar = findViewById(R.id.kalmaToolbar);
        toolbar.setTitle(null);
        setSupportActionBar(toolbar);
        // Created before the ripple's click listener is attached, from the application context
        // plus this activity.
        billingManager = new BillingManager(getApplicationContext(), this);


        rippleBackground = findViewById(R.id.content_ripple);

        rippleBackground.startRippleAnimation();

        // Tapping the ripple queries product details through the billing manager.
        rippleBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billingManager != null) {
                    billingManager.queryProductDetails();
                }
            }
        });
        frameContainer = findViewById(R.id.container2);

        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(KalmasActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutmanager);
        // Tells the list that its own size does not change when the adapter content changes, so it
        // can skip some relayouts.
        recyclerView.setHasFixedSize(true);
        if (AdPolicyHelper.isAdFree(KalmasActivity.this)) {
            rippleBackground.setVisibility(View.GONE);

        }else {
            new InterstitialAdManager(KalmasActivity.this);
        }
        String kalmaTitles[] = this.getResources().getStringArray(R.array.kalma_title);

        KalmaTitleAdapter kalmaAdapter = new KalmaTitleAdapter(KalmasActivity.this, kalmaTitles);
        recyclerView.setAdapter(kalmaAdapter);





    }

    @Override
    public void onResume() {
        super.onResume();


        // Checked again on every resume so the ripple is hidden if the ad-free state changed while
        // the activity was in the background.
        if (AdPolicyHelper.isAdFree(KalmasActivity.this)) {
            rippleBackground.setVisibility(View.GONE);


        }

        // Each time the activity returns to the foreground, the list becomes the visible content
        // again and the frame container is hidden.
        recyclerView.setVisibility(View.VISIBLE);
        frameContainer.setVisibility(View.GONE);

    }





}
