package app.qibla.listeners;

import android.view.View;

import com.facebook.appevents.InternetConnection;
import com.renteren.main.compass_noads.CompassQiblaActivity;

public class InternetCheckClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public InternetCheckClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // On success, shows the loading view and hides the label before updateLocationFromGps(). On
        // failure, only the label text changes.
        if (InternetConnection.isAvailable(activity)) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.currentLocationText.setVisibility(View.GONE);
            activity.updateLocationFromGps();
        } else {
            activity.currentLocationText.setText("No internet connection!");
        }
    }
}
