/*
 * Builds and shows a full-screen picker of 18 dial-and-arrow themes each time the theme button is
 * clicked, sometimes showing an interstitial first. The click handler inflates the dialog layout
 * and stores the new dialog and its 18 option views in the activity's fields. It then gives each
 * option its own listener. Options 1 to 9 pair dial drawables d1 to d9 with qibla_arrow11, and
 * options 10 to 18 pair the same dials with qibla_arrow22. Each option sets the activity's dial
 * and arrow images, records the dial in the static QiblaActivity.dialImageRes, dismisses the
 * dialog and calls the static interstitial loader.
 */
package app.qibla.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import policy.AdPolicyHelper;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.parityzone.findqibladirection.R;

public class ArrowThemeDialogClickListener implements View.OnClickListener {
    /**
     * The activity whose views, dialog fields and interstitial this listener reads and writes,
     * held for the listener's whole lifetime.
     */
    private final CompassQiblaActivity activity;

    public ArrowThemeDialogClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Interstitial is offered on every other click unless ads are disabled
        if (!AdPolicyHelper.isAdFree(activity)) {
            // adClickCounter is static, so every instance of this listener shares the same parity.
            // Trace: counter 0 shows the ad if it is loaded and becomes 1; the next click skips
            // the ad and makes it 2; the click after that can show it again.
            if (CompassQiblaActivity.adClickCounter % 2 == 0) {

                // An ad that is not ready is skipped, not waited for. The click still advances the
                // counter, so the next chance comes two clicks later.
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("NativeAds_QiblaFinder", "callInterstitial: ad not loaded yet");
                }

            }
            // The counter only moves on clicks made while ads are on, so clicks in ad-free mode
            // leave the parity unchanged.
            CompassQiblaActivity.adClickCounter += 1;
        }

        // A new builder, layout and dialog are made on every click; nothing from an earlier
        // opening is reused.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with no parent, so its root's layout_ attributes have no
        // container to apply to. The size comes from the window parameters set at the end of this
        // method.
        final View dialogView = inflater.inflate(R.layout.dialss, null);
        builder.setView(dialogView);

        // The dialog goes into an activity field before the option listeners are attached. Each
        // listener reads activity.themeDialog at tap time, so it dismisses whatever dialog the
        // field holds at that moment.
        activity.themeDialog = builder.create();
        // findViewById returns null for an id that is not in this layout, and the matching
        // setOnClickListener call below would then throw. All 18 ids must exist in
        // R.layout.dialss.
        activity.themeOption1 = dialogView.findViewById(R.id.R1);
        activity.themeOption2 = dialogView.findViewById(R.id.R2);
        activity.themeOption3 = dialogView.findViewById(R.id.R3);
        activity.themeOption4 = dialogView.findViewById(R.id.R4);
        activity.themeOption5 = dialogView.findViewById(R.id.R5);
        activity.themeOption6 = dialogView.findViewById(R.id.R6);
        activity.themeOption7 = dialogView.findViewById(R.id.R7);
        activity.themeOption8 = dialogView.findViewById(R.id.R8);
        activity.themeOption9 = dialogView.findViewById(R.id.R9);
        activity.themeOption10 = dialogView.findViewById(R.id.R10);
        activity.themeOption11 = dialogView.findViewById(R.id.R11);
        activity.themeOption12 = dialogView.findViewById(R.id.R12);
        activity.themeOption13 = dialogView.findViewById(R.id.R13);
        activity.themeOption14 = dialogView.findViewById(R.id.R14);
        activity.themeOption15 = dialogView.findViewById(R.id.R15);
        activity.themeOption16 = dialogView.findViewById(R.id.R16);
        activity.themeOption17 = dialogView.findViewById(R.id.R17);
        activity.themeOption18 = dialogView.findViewById(R.id.R18);

        // The listeners for options 1 to 9 differ only in the dial drawable, d1 to d9 in order,
        // and all nine use qibla_arrow11.
        activity.themeOption1.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                // The dial changes on screen here, and the next line keeps the same resource id in
                // a static field, so the choice persists after this dialog is gone.
                activity.dialImage.setImageResource(R.drawable.d1);
                QiblaActivity.dialImageRes = R.drawable.d1;
                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                // The picker is dismissed before the ad load is requested, so it is already closed
                // even if that call throws.
                activity.themeDialog.dismiss();
                // Each selection requests a new interstitial through the static loader. Whether a
                // later theme click can show it depends on the isLoaded check above.
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption2.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d2);
                QiblaActivity.dialImageRes = R.drawable.d2;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption3.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d3);
                QiblaActivity.dialImageRes = R.drawable.d3;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption4.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d4);
                QiblaActivity.dialImageRes = R.drawable.d4;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption5.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d5);
                QiblaActivity.dialImageRes = R.drawable.d5;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption6.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d6);
                QiblaActivity.dialImageRes = R.drawable.d6;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption7.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d7);
                QiblaActivity.dialImageRes = R.drawable.d7;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption8.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d8);
                QiblaActivity.dialImageRes = R.drawable.d8;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption9.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d9);
                QiblaActivity.dialImageRes = R.drawable.d9;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow11);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        // Options 10 to 18 repeat dials d1 to d9 in the same order but switch the arrow to
        // qibla_arrow22. Option 10 has option 1's dial, and option 18 has option 9's.
        activity.themeOption10.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d1);
                QiblaActivity.dialImageRes = R.drawable.d1;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption11.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d2);
                QiblaActivity.dialImageRes = R.drawable.d2;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption12.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d3);
                QiblaActivity.dialImageRes = R.drawable.d3;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption13.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d4);
                QiblaActivity.dialImageRes = R.drawable.d4;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption14.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d5);
                QiblaActivity.dialImageRes = R.drawable.d5;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption15.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d6);
                QiblaActivity.dialImageRes = R.drawable.d6;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption16.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d7);
                QiblaActivity.dialImageRes = R.drawable.d7;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption17.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d8);
                QiblaActivity.dialImageRes = R.drawable.d8;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });
        activity.themeOption18.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {
                activity.dialImage.setImageResource(R.drawable.d9);
                QiblaActivity.dialImageRes = R.drawable.d9;

                activity.qiblaArrow.setImageResource(R.drawable.qibla_arrow22);
                activity.themeDialog.dismiss();
                CompassQiblaActivity.loadInterstitialAd(activity);

            }
        });

        // The new params are seeded from the dialog window's current attributes by copyFrom, so
        // only width and height differ from what the window already has.
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();

        lp.copyFrom(activity.themeDialog.getWindow().getAttributes());

        // MATCH_PARENT on both axes makes the dialog's window fill the available width and height.
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        // show() runs before setAttributes, so the full-size values are applied to a window the
        // dialog has already set up and displayed.
        activity.themeDialog.show();

        activity.themeDialog.getWindow().setAttributes(lp);
    }
}
