/*
 * Stand-in for Play Billing's ProxyBillingActivity (the library is not served). It opens the Play
 * Store's purchase screen that the BUY_INTENT names and passes its answer to the billing client as
 * the PURCHASES_UPDATED broadcast. With no Play Store, nothing answers but an error or a cancel.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            Log.w("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
            Bundle error = new Bundle();
            error.putInt("RESPONSE_CODE", 6);
            finishWith(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle answer = data == null ? null : data.getExtras();
        if (answer == null) {
            answer = new Bundle();
            answer.putInt("RESPONSE_CODE", resultCode == RESULT_CANCELED ? 1 : 6);
        }
        finishWith(answer);
    }

    /** Tells the billing client the purchase screen's answer, then closes. */
    private void finishWith(Bundle answer) {
        sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName()).putExtras(answer));
        finish();
    }
}
