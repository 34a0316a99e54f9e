/*
 * Reacts to a scheduled broadcast by decoding the NotificationMessage JSON in the intent's
 * "message" extra, handing it to the notification controller, then recording its message id in
 * storage.
 */
package ir.dorravo.notification.push

import concurrency.AsyncRunner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent



import locator.ServiceLocator

import logging.Logger

import ir.dorravo.notification.internal.NotificationException
import ir.dorravo.notification.messages.downstream.NotificationMessage

import components.NotificationComponent

class ScheduledNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The work runs through AsyncRunner, so a missing component throws there rather than in
        // onReceive. If the JSON decodes to null, nothing is shown or saved.
        AsyncRunner.run {
            Logger.debug("Notification", "Scheduled notification has been triggered, attempting to show notification")
            val component = ServiceLocator.get(NotificationComponent::class.java)
                ?: throw NotificationException("Component not found")
            val moshi = component.metrixMoshi
            val notificationController = component.notificationController
            moshi.moshi.adapter(NotificationMessage::class.java)
                .fromJson(intent.getStringExtra("message"))
                ?.let {
                    // The message is shown before it is saved, so its id is stored only after
                    // showNotification returns without throwing.
                    notificationController.showNotification(it)
                    notificationController.storage.saveMessageToDB(it.messageId)
                }
        }
    }
}
