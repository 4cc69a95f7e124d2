package app.citysearch;

import android.view.View;

public class DismissAndRefreshListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final PrayerTimeFragment fragment;

    public DismissAndRefreshListener(PrayerTimeFragment prayerTimeFragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = prayerTimeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog first, then reloads the city list in the fragment.
        this.dialog.dismiss();
        this.fragment.loadCities();
    }
}
