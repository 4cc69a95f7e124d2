/*
 * Closes a dialog and then has the fragment reload its city list; both the dialog and the fragment
 * are fixed at construction.
 */
package app.citysearch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissAndRefreshListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PrayerTimeFragment fragment;

    public DismissAndRefreshListener(PrayerTimeFragment prayerTimeFragment, AlertDialog dialog) {
        this.fragment = prayerTimeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.loadCities();
    }
}
