package app.prayer;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Works out the qibla bearing for a position off the main thread and posts it to the handler as
 * message what=1 with qibla=true and qiblaDelta = the bearing: the turn of an arrow that points
 * north.
 */
public class QiblaLookupTask extends AsyncTask<Location, Void, Void> {
    private final Handler handler;

    public QiblaLookupTask(Handler handler) {
        this.handler = handler;
    }

    /**
     * Initial great-circle bearing from the position to the Kaaba (21.422487, 39.826206), in
     * degrees clockwise from true north, in [0, 360).
     */
    public static double bearing(double latitude, double longitude) {
        double phi = Math.toRadians(latitude);
        double phiKaaba = Math.toRadians(21.422487);
        double deltaLambda = Math.toRadians(39.826206 - longitude);
        double y = Math.sin(deltaLambda);
        double x = Math.cos(phi) * Math.tan(phiKaaba) - Math.sin(phi) * Math.cos(deltaLambda);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    @Override
    protected Void doInBackground(Location... locations) {
        Bundle data = new Bundle();
        data.putBoolean("qibla", true);
        data.putDouble("qiblaDelta", bearing(locations[0].getLatitude(), locations[0].getLongitude()));
        data.putBoolean("compass", false);
        Message message = handler.obtainMessage(1);
        message.setData(data);
        handler.sendMessage(message);
        return null;
    }
}
