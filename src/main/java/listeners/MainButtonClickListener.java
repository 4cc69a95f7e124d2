/*
 * Starts QiblaActivity from the compass screen each time the bound view is tapped.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

/**
 * Opens the hub from the compass screen.
 */
public class MainButtonClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public MainButtonClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent has no flags or extras, so reuse of an existing instance is left to the
        // target's launch mode.
        activity.startActivity(new Intent(activity, QiblaActivity.class));
    }
}
