/*
 * Opens Main2Activity, alternating on the shared static clickCount. Even counts set pendingScreen
 * to 2 and pendingNavigation, then call openWithAd. Odd counts store an Intent with "name" set to
 * "pray" in activity.pendingIntent and start it.
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.xoredge.main.Main2Activity;

public class QiblaMain2ClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaMain2ClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 2;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, Main2Activity.class);
        } else {
            activity.pendingIntent = new Intent(activity, Main2Activity.class);
            activity.pendingIntent.putExtra("name", "pray");
            activity.startActivity(activity.pendingIntent);
        }
    }
}
