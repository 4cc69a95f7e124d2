package app.prayer;

import android.view.View;

/**
 * The alarm dialog's confirm button. Each checkbox change already sets or cancels its alarm, so
 * confirming only closes the dialog.
 */
public class ConfirmAlarmClickListener implements View.OnClickListener {
    public final PrayerTimesDialogFragment dialogFragment;

    public ConfirmAlarmClickListener(PrayerTimesDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        dialogFragment.dismiss();
    }
}
