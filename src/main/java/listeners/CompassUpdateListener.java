package listeners;

import com.renteren.main.compass_noads.CompassSensor;
import com.renteren.main.drawer.Advance3DDrawer1Activity;

/**
 * Turns the 3D drawer screen's dial so that its north points to north, and its qibla arrow to the
 * stored bearing (kiblat_derajat, degrees from north); degrees keeps the last azimuth.
 */
public class CompassUpdateListener implements CompassSensor.AzimuthListener {
    private final Advance3DDrawer1Activity activity;

    public CompassUpdateListener(Advance3DDrawer1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        activity.degrees = azimuth;
        float bearing = activity.appPrefs.getFloat("kiblat_derajat", 0);
        activity.dialImage.setRotation(-azimuth);
        activity.qiblaImage.setRotation(bearing - azimuth);
    }
}
