/*
 * Opens WuduStepActivity, alternating on the shared static clickCount. Even counts set
 * pendingScreen to 5 and pendingNavigation, then call openWithAd. Odd counts start the screen
 * directly with a "name" extra of "kalmas".
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.wudu.WuduStepActivity;

public class QiblaWuduClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaWuduClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 5;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, WuduStepActivity.class);
        } else {
            Intent intent = new Intent(activity, WuduStepActivity.class);
            intent.putExtra("name", "kalmas");
            activity.startActivity(intent);
        }
    }
}
