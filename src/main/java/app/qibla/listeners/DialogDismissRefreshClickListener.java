package app.qibla.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renteren.main.compass_noads.CompassQiblaActivity;

/**
 * Dismisses the dialog first, then reloads the saved location. Unlike the city tabs, this does not
 * call updateLocationFromGps().
 */
public class DialogDismissRefreshClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final AlertDialog dialog;

    public DialogDismissRefreshClickListener(CompassQiblaActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.loadSavedLocation();
    }
}
