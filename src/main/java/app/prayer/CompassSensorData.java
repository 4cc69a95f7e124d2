package app.prayer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.compass_noads.CompassSensor;

import animations.AnimationTracker;

/**
 * Collects how far the compass dial (north) and the qibla arrow have to turn since the update task
 * last took the deltas: a turn of the phone turns both the other way, and a new position turns the
 * arrow by the change of the qibla bearing. Deltas are written under AnimationTracker.lock's write
 * lock; the task reads and clears them under its read lock.
 */
public class CompassSensorData implements LocationListener, SensorEventListener {
    private final CompassQiblaActivity activity;
    public boolean northChanged;
    public boolean qiblaChanged;
    public double northDelta;
    public double qiblaDelta;
    private float[] gravity;
    private float[] geomagnetic;
    private float azimuth = Float.NaN;
    private double bearing = Double.NaN;

    public CompassSensorData(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    /** The angle brought into (-180, 180], so a turn goes the short way round. */
    private static double shortest(double angle) {
        double a = angle % 360;
        return a > 180 ? a - 360 : a <= -180 ? a + 360 : a;
    }

    /**
     * A new position becomes the screen's current location; its first bearing is left to
     * QiblaLookupTask, and a later one turns the arrow by the difference.
     */
    @Override
    public void onLocationChanged(Location location) {
        activity.currentLocation = location;
        double newBearing = QiblaLookupTask.bearing(location.getLatitude(), location.getLongitude());
        if (!Double.isNaN(bearing) && newBearing != bearing) {
            AnimationTracker.lock.writeLock().lock();
            try {
                qiblaDelta = (qiblaChanged ? qiblaDelta : 0) + shortest(newBearing - bearing);
                qiblaChanged = true;
            } finally {
                AnimationTracker.lock.writeLock().unlock();
            }
        }
        bearing = newBearing;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float newAzimuth = CompassSensor.azimuth(gravity, geomagnetic);
        if (Float.isNaN(newAzimuth)) {
            return;
        }
        if (!Float.isNaN(azimuth) && newAzimuth != azimuth) {
            double turn = -shortest(newAzimuth - azimuth);
            AnimationTracker.lock.writeLock().lock();
            try {
                northDelta = (northChanged ? northDelta : 0) + turn;
                northChanged = true;
                qiblaDelta = (qiblaChanged ? qiblaDelta : 0) + turn;
                qiblaChanged = true;
            } finally {
                AnimationTracker.lock.writeLock().unlock();
            }
        }
        azimuth = newAzimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
