/*
 * Receives alarm broadcasts and, for the daily, weekly and prayer reminder actions, posts one
 * notification in the "reminders" channel. Main2Activity schedules the daily and weekly actions as
 * repeating alarms.
 */
package com.renteren.main.xoredge.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import analytics.EventLogger;

import com.parityzone.findqibladirection.R;

/**
 * Posts the reminder notification for the daily, weekly and prayer alarm broadcasts. Tapping it
 * opens Main2Activity.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public final void showNotification(Context context) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, Main2Activity.class);
        // Android 8 and later show a notification only in a channel that exists.
        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder("reminders", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Reminders").build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminders");
        builder.setContentText(context.getString(R.string.notification_msg));
        builder.setContentTitle("Find Qibla and Prayer Time");
        // Request code 0 with FLAG_IMMUTABLE gives the same PendingIntent on every call, so each
        // notification opens a fresh Main2Activity with no extras.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE));
        builder.setSound(notificationSound);
        builder.setSmallIcon(R.drawable.icon);
        Notification notification = builder.build();
        // The fixed id 0 means a new reminder replaces one that is still showing instead of
        // stacking beside it.
        NotificationManagerCompat.from(context).notify(0, notification);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.renteren.dailyAlarm")
                || intent.getAction().equals("com.renteren.weeklyAlarm")
                || intent.getAction().equals("com.renteren.prayerAlarm"))
            showNotification(context);
       // This runs for every broadcast received, including actions that post no notification.
       EventLogger.getInstance(context).logEvent("Notification",
                "Notification Shown");
    }
}
