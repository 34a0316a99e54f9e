package ir.dorravo.notification.actions

import com.squareup.moshi.JsonClass
import h8.Logger
import w8.ActionContext
import w8.NotificationAction

@JsonClass(generateAdapter = true)
/**
 * A notification action that does nothing but log its execution.
 */
internal class FallbackAction : NotificationAction {
    override fun execute(context: ActionContext) {
        Logger.d("Notification", "Notification Action", "Executing Fallback Action")
    }
}
