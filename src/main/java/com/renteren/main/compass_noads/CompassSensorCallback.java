package com.renteren.main.compass_noads;

/**
 * Turns the compass screen's dial so that its north points to north, and its qibla arrow to the
 * stored bearing (kiblat_derajat, degrees from north).
 */
public class CompassSensorCallback implements CompassSensor.AzimuthListener {
    private final CompassQiblaActivity activity;

    public CompassSensorCallback(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        float bearing = activity.appPrefs.getFloat("kiblat_derajat", 0);
        activity.dialImage.setRotation(-azimuth);
        activity.qiblaArrow.setRotation(bearing - azimuth);
    }
}
