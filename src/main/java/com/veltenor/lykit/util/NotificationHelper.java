/*
 * Plays the default notification sound, posts one auto-cancelling notification that opens the
 * given intent when tapped, and clears all of the app's notifications.
 */
package com.veltenor.lykit.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {
    public static void playDefaultRingtone(Context context) {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mp = MediaPlayer.create(context, alert);
        // Releases the player once playback completes, so it is not kept after the sound ends.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    public static void showNotification(Context context, Intent intent, int iconId, String title, String content) {
        if (context == null) {
            return;
        }
        // builds the notification and posts it under id 1
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(iconId);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap
        // opens the intent from the latest call; FLAG_IMMUTABLE stops the receiving side from
        // changing it.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        mBuilder.setTicker(content);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setShowWhen(true);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setOngoing(false);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is fixed, each call replaces the notification already shown instead of
        // adding another.
        mNotificationManager.notify(1, mBuilder.build());
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, not just the one with id 1.
        mNotificationManager.cancelAll();
    }
}
