/*
 * Reacts to a boot-completed broadcast by setting the notification settings' bootCompleted flag to
 * true. The work runs through runAsync, not on the receiving thread. BootCompletedAction looks up
 * NotificationComponent only when it runs, and throws MetrixException if none is registered.
 */
package ir.dorravo.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.ServiceLocator
import di.NotificationComponent
import ir.dorravo.internal.MetrixException
import threading.runAsync

/**
 * Marks in the notification settings that the device has completed booting.
 */
internal class BootCompletedIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        runAsync(BootCompletedAction)
    }

    object BootCompletedAction : () -> Unit {
        override fun invoke() {
            with(ServiceLocator.get(NotificationComponent::class.java) ?: throw MetrixException("Error trying to retrieve Notification instance in BootCompletedIntentReceiver")) {
                notificationSettings().bootCompleted.set(true)
            }
        }
    }
}
