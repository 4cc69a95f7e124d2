package app.prayer;

import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;

public class QiblaSecondaryClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaSecondaryClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as QiblaPrimaryClickListener: shows the city dialog without advancing clickCount.
     */
    @Override
    public void onClick(View v) {
        activity.showCityDialog();
    }
}
