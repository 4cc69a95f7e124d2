/*
 * Starts KalmasActivity from the compass screen each time the bound view is tapped.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.sixKalmas.KalmasActivity;

/**
 * Opens the Six Kalmas from the compass screen.
 */
public class Shortcut3ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Shortcut3ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are passed, unlike KalmaTitleAdapter's launch of Single_kalma_activity, which
        // sends the chosen "index".
        activity.startActivity(new Intent(activity, KalmasActivity.class));
    }
}
