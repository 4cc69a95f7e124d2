package listeners;

import android.view.View;

import com.parityzone.findqibladirection.R;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

/**
 * Shows dial 2 on the compass and keeps it as the app's chosen dial.
 */
public class Dial2ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Dial2ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialImage.setImageResource(R.drawable.d2);
        QiblaActivity.dialImageRes = R.drawable.d2;
    }
}
