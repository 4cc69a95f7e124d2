package com.renteren.main.compass_noads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Azimuth from the accelerometer and the magnetometer: each reading that gives a rotation matrix
 * hands the phone's heading, in degrees clockwise from magnetic north, to listener.
 */
public class CompassSensor implements SensorEventListener {

    /** Told each new azimuth, in [0, 360). */
    public interface AzimuthListener {
        void onAzimuthChanged(float azimuth);
    }

    public AzimuthListener listener;
    public SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Registers for the two sensors the device has; unregisterListener(this) stops them. */
    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Heading in [0, 360) from the last gravity and magnetic field vectors, or NaN while either is
     * missing or they give no rotation matrix (free fall, or a field along gravity).
     */
    public static float azimuth(float[] gravity, float[] geomagnetic) {
        float[] rotation = new float[9];
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return Float.NaN;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        return ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float azimuth = azimuth(gravity, geomagnetic);
        if (!Float.isNaN(azimuth) && listener != null) {
            listener.onAzimuthChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
