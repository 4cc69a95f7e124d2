/*
 * Handles a tap on the GPS marker in the city dialog. If InternetConnection.isAvailable reports a
 * connection, it shows the fragment's spinner, hides its location text and, when location
 * permission is granted, registers the fragment's locationListener for GPS updates. Otherwise it
 * writes a message into the location text. It writes straight into the fragment's public fields,
 * so progressBar and currentLocationView must already point at the open dialog's views.
 */
package app.citysearch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;

import com.facebook.appevents.InternetConnection;

import permissions.PermissionCompat;

public class GpsRefreshClickListener implements View.OnClickListener {

    /**
     * Fragment whose views and location fields this listener reads and writes.
     */
    private final PrayerTimeFragment fragment;

    public GpsRefreshClickListener(PrayerTimeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (InternetConnection.isAvailable(this.fragment.getContext())) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
            this.fragment.currentLocationView.setVisibility(View.GONE);
            PrayerTimeFragment fragment = this.fragment;
            // Returns early unless fine or coarse location is granted, with the spinner hidden
            // and the location view shown again.
            if (PermissionCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.currentLocationView.setVisibility(View.VISIBLE);
                return;
            }
            // Fetched again on every tap because locationListener sets locationManager to null
            // after its first fix.
            this.fragment.locationManager = (LocationManager) this.fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Zero minimum time and distance deliver every fix; the listener unregisters itself
            // after handling one.
            this.fragment.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this.fragment.locationListener);
        } else
            this.fragment.currentLocationView.setText("No internet connection!");
    }
}
