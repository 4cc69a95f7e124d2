package app.prayer;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.salah.SalahhMain2Activity;

public class QiblaSalahClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaSalahClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After overflow, clickCount is negative. An even negative still gives % 2 == 0 and an odd
        // one gives -1, so the alternation continues. pendingScreen 4 marks this screen.
        if (QiblaActivity.clickCount++ % 2 == 0) {
            activity.pendingScreen = 4;
            activity.pendingNavigation = true;
            QiblaActivity.openWithAd(activity, SalahhMain2Activity.class);
        } else {
            activity.pendingIntent = new Intent(activity, SalahhMain2Activity.class);
            activity.pendingIntent.putExtra("name", "kalmas");
            activity.startActivity(activity.pendingIntent);
        }
    }
}
