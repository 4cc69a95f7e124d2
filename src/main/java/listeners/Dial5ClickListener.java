package listeners;

import android.view.View;

import com.parityzone.findqibladirection.R;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

/**
 * Shows dial 5 on the compass and keeps it as the app's chosen dial.
 */
public class Dial5ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Dial5ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialImage.setImageResource(R.drawable.d5);
        QiblaActivity.dialImageRes = R.drawable.d5;
    }
}
