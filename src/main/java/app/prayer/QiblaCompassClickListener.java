package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

import policy.AdPolicyHelper;

public class QiblaCompassClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaCompassClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // clickCount is shared with the other listeners. Because && short-circuits, ad-free users
        // never advance it. On even values the ad opens first, and the compass still starts
        // afterwards.
        if (!AdPolicyHelper.isAdFree(activity) && QiblaActivity.clickCount++ % 2 == 0) {
            QiblaActivity.openWithAd(activity, QiblaActivity.class);
        }
        Intent intent = new Intent(activity, CompassQiblaActivity.class);
        intent.putExtra("name", "kalmas");
        activity.startActivity(intent);
    }

}
