/*
 * Notification action whose execute does nothing except write one log line.
 */
package ir.dorravo.notification.actions

import logging.Logger
import actionkit.ActionContext
import actionkit.NotificationAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DismissAction() : NotificationAction {

    override fun execute(actionContext: ActionContext) {
        Logger.log("Notification", "Notification Action", "Executing Dismiss Action")
    }
}
