/*
 * Handles the broadcast sent when a notification, or one of its action buttons, is tapped, first
 * passing the intent on as a click. For action-button taps it also removes the notification
 * through the system manager. On API 19 and below it additionally queues the cancel on a shared
 * side channel, which is created once under a shared lock.
 */
package com.lorredex.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorredex.push.ChabokFirebaseMessaging;

import compat.core.app.NotificationManagerHelper;

import lib.log.util.Logger;

public class ChabokNotificationOpenedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(Logger.TAG, "----> Broadcast received a notification action with " + intent);
        ChabokFirebaseMessaging.handleClickNotification(context, intent);
        if (intent.getBooleanExtra("action_button", false)) {
            NotificationManagerHelper notificationManager = new NotificationManagerHelper(context);
            // A missing extra falls back to id 1; cancel with a null tag only removes a
            // notification posted without a tag under this id.
            int notificationId = intent.getIntExtra("notificationId", 1);
            notificationManager.systemManager.cancel(null, notificationId);

            // Older platforms also need the cancel pushed through the side channel
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                String packageName = context.getPackageName();
                NotificationManagerHelper.CancelRequest task = new NotificationManagerHelper.CancelRequest(packageName, notificationId, null);
                // The lock stops two receivers from both creating the shared channel; message 0
                // hands the cancel request to the channel's handler.
                synchronized (NotificationManagerHelper.lock) {
                    if (NotificationManagerHelper.sideChannel == null) {
                        NotificationManagerHelper.sideChannel = new NotificationManagerHelper.SideChannel(context.getApplicationContext());
                    }
                    NotificationManagerHelper.sideChannel.handler.obtainMessage(0, task).sendToTarget();
                }
            }
        }
    }
}
