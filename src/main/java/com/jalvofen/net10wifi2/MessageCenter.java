/*
 * Posts a notification on the "messages" channel with the app's Wi-Fi icon; a later post with the
 * same id replaces the earlier one.
 */
package com.jalvofen.net10wifi2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Shows messages as notifications.
 */
public class MessageCenter {

    private final Context context;

    public MessageCenter(Context context) {
        this.context = context;
    }

    public void postMessage(int id, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating the channel on every post does no harm, because Android leaves an existing
        // channel with that id unchanged.
        manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, new Notification.Builder(context, "messages").setSmallIcon(R.drawable.wifi_spot)
                .setContentTitle(title).setContentText(text).build());
    }

}
