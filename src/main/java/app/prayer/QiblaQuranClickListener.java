/*
 * Opens the quran screen, alternating on the shared static clickCount. Even counts set
 * pendingScreen to 1 and pendingNavigation, then call openWithAd. Odd counts store the Intent in
 * activity.pendingIntent and start it.
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.quran.quran;

public class QiblaQuranClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaQuranClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 1;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, quran.class);
        } else {
            activity.pendingIntent = new Intent(activity, quran.class);
            // Unlike the other direct paths, this one adds FLAG_ACTIVITY_NEW_TASK and puts no
            // "name" extra.
            activity.pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(activity.pendingIntent);
        }
    }
}
