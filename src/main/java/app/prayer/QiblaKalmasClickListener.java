/*
 * Opens KalmasActivity, alternating on the shared static clickCount. Even counts set pendingScreen
 * to 3 and pendingNavigation, then call openWithAd. Odd counts store the Intent in
 * activity.pendingIntent and start it.
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.sixKalmas.KalmasActivity;

public class QiblaKalmasClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaKalmasClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 3;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, KalmasActivity.class);
        } else {
            // The Intent is kept on the activity's pendingIntent field as well as being started,
            // so the activity holds the latest direct target.
            activity.pendingIntent = new Intent(activity, KalmasActivity.class);
            activity.pendingIntent.putExtra("name", "kalmas");
            activity.startActivity(activity.pendingIntent);
        }
    }
}
