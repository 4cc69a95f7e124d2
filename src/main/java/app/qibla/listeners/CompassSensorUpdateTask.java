/*
 * Runs periodically on a java.util.Timer thread and turns the sensor listener's pending changes
 * into a single message. It reads and clears the northChanged and qiblaChanged flags, adds one to
 * AnimationTracker's count for each delta it sends, and sends nothing while that count is above
 * zero.
 */
package app.qibla.listeners;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import animations.AnimationTracker;
import app.prayer.CompassSensorData;
import com.renteren.main.compass_noads.CompassQiblaActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.TimerTask;

/**
 * Timer task that forwards pending north and qibla deltas to deltaHandler as message what=1. It
 * runs on the Timer's thread, not the UI thread.
 */
public class CompassSensorUpdateTask extends TimerTask {
    private final CompassQiblaActivity activity;

    public CompassSensorUpdateTask(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only push new deltas while no rotation animation is running
        if (activity.isCompassActive && AnimationTracker.getAnimationCount() <= 0) {
            CompassSensorData compassSensorData = activity.sensorListener;
            // A null sensorListener throws here. An uncaught exception in a TimerTask ends the
            // Timer's thread, and no later runs happen.
            Objects.requireNonNull(compassSensorData);
            HashMap<String, Double> hashMap = new HashMap<>();
            AnimationTracker.lock.readLock().lock();
            try {
                if (compassSensorData.northChanged) {
                    hashMap.put("north", compassSensorData.northDelta);
                }
                if (compassSensorData.qiblaChanged) {
                    hashMap.put("qibla", compassSensorData.qiblaDelta);
                }
                // Both flags are cleared under the lock even when they were not set, so each
                // change is forwarded at most once.
                compassSensorData.northChanged = false;
                compassSensorData.qiblaChanged = false;
            } finally {
                AnimationTracker.lock.readLock().unlock();
            }
            Double compassDelta = hashMap.get("north");
            Double qiblaDelta = hashMap.get("qibla");
            Message message = activity.deltaHandler.obtainMessage();
            message.what = 1;
            final Bundle data = new Bundle();
            if (compassDelta != null) {
                // Each delta sent adds one to the count. With both deltas present it goes from 0
                // to 2, and later runs send nothing until it falls back to 0 or below.
                AnimationTracker.incrementAnimationCount();
                data.putBoolean("compass", true);
                data.putDouble("compassDelta", compassDelta);
            } else {
                data.putBoolean("compass", false);
            }
            if (qiblaDelta != null) {
                AnimationTracker.incrementAnimationCount();
                data.putBoolean("qibla", true);
                data.putDouble("qiblaDelta", qiblaDelta);
            } else {
                data.putBoolean("qibla", false);
            }
            message.setData(data);
            // The message goes out whenever this branch runs, even with both flags false, so the
            // handler must accept compass=false and qibla=false.
            activity.deltaHandler.sendMessage(message);
        } else if (AnimationTracker.getAnimationCount() < 0) {
            Log.d("namaz", " Number of animations are negetive numOfAnimation: " + AnimationTracker.getAnimationCount());
        }
    }
}
