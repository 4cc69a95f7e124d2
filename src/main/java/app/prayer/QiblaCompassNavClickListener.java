/*
 * Opens the compass screen on alternate paths, chosen by the static QiblaActivity.clickCount that
 * the other listeners share. On an even count it sets pendingScreen to 7 and pendingNavigation,
 * then calls openWithAd. On an odd count it starts the screen directly.
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

public class QiblaCompassNavClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaCompassNavClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The post-increment tests the old value, so counts 0, 2 and 4 take the openWithAd path,
        // while 1 and 3 start the screen directly.
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 7;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, CompassQiblaActivity.class);
        } else {
            Intent intent = new Intent(activity, CompassQiblaActivity.class);
            intent.putExtra("name", "kalmas");
            activity.startActivity(intent);
        }
    }
}
