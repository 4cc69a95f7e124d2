/*
 * Same action as CompassActionClickListener: any click calls
 * CompassQiblaActivity.showLocationDialog with the stored activity, ignoring which view was
 * tapped.
 */
package app.qibla.listeners;

import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;

public class SecondCompassActionClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public SecondCompassActionClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CompassQiblaActivity.showLocationDialog(activity);
    }
}
