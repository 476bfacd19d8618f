/*
 * Turns each firing of the daily alarm into a notification. It makes sure the reminder channel
 * exists, wraps an intent for RVGridActivity in a PendingIntent, and posts a notification that
 * opens that screen when tapped and then dismisses itself.
 */
package com.selreno.learnchinese.alarms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.selreno.learnchinese.Activities.RVGridActivity;
import com.selreno.learnchinese.R;

/**
 * Posts the daily reminder when AlarmCalss's alarm fires; a tap on it opens the home screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating the reminder channel again on each firing
        // keeps the existing one rather than adding a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("reminder",
                    "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, RVGridActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP clears
        // screens above an existing home screen.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder")
                .setSmallIcon(R.drawable.ic_reminder)
                .setContentTitle("Learn Chinese")
                .setContentText("Time for today's Chinese words!")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id 1 makes each day's notification replace the previous one.
        notificationManager.notify(1, builder.build());
    }
}
