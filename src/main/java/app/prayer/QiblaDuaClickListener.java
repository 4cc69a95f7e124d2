/*
 * Opens DuainListActivity, alternating on the shared static clickCount. Even counts set
 * pendingScreen to 6 and pendingNavigation, then call openWithAd. Odd counts start the screen
 * directly with a "name" extra of "kalmas".
 */
package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;

public class QiblaDuaClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaDuaClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 6;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, DuainListActivity.class);
        } else {
            Intent intent = new Intent(activity, DuainListActivity.class);
            intent.putExtra("name", "kalmas");
            activity.startActivity(intent);
        }
    }
}
