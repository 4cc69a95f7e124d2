package app.prayer;

import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;

public class QiblaPrimaryClickListener implements View.OnClickListener {
    public final QiblaActivity activity;

    public QiblaPrimaryClickListener(QiblaActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the city dialog only; the shared clickCount counter is left unchanged here.
     */
    @Override
    public void onClick(View v) {
        activity.showCityDialog();
    }
}
