package app.prayer;

import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;

public class QiblaSecondaryClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaSecondaryClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as QiblaPrimaryClickListener: shows the city dialog without advancing dialMode.
     */
    @Override
    public void onClick(View v) {
        int dialImageRes = QiblaActivity.dialImageRes;
        activity.showCityDialog();
    }
}
