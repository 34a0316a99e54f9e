/*
 * Notification action that shows a popup dialog. It carries a title, content, an optional icon
 * URL, a list of buttons and a list of input strings, all read from JSON under the names in its
 * annotations. On execute it logs, then starts PopupDialogActivity in a new task. Both this action
 * and the triggering message go along as intent extras, so the activity receives them as strings
 * rather than as objects.
 */
package ir.dorravo.notification.actions

import android.content.Intent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.Logger
import ir.dorravo.notification.messages.downstream.NotificationButton
import ir.dorravo.notification.messages.downstream.NotificationMessageJsonAdapter
import ir.dorravo.notification.ui.PopupDialogActivity
import actionkit.ActionContext
import actionkit.NotificationAction

@JsonClass(generateAdapter = true)
internal class DialogAction(
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "icon") val iconUrl: String? = null,
    @Json(name = "buttons") val buttons: List<NotificationButton> = listOf(),
    @Json(name = "inputs") val inputs: List<String> = listOf()
) : NotificationAction {

    override fun execute(actionContext: ActionContext) {
        Logger.log("Notification", "Notification Action", "Executing Dialog Action")

        with(actionContext) {
            // NEW_TASK lets the start work from a non-Activity context. NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the dialog out of the back stack and the recents list.
            Intent(context, PopupDialogActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                // The intent action string is set alongside the explicit component, so the
                // receiving activity can also check it.
                action = "ir.dorravo.OPEN_DIALOG"

                // The action and its message are handed to the dialog activity as JSON
                val metrixMoshi = metrixMoshi
                val dialogActionAdapter = metrixMoshi.moshi.adapter(DialogAction::class.java)
                val notificationMessageAdapter = NotificationMessageJsonAdapter(metrixMoshi.moshi)
                putExtra(
                    "data_action",
                    dialogActionAdapter.f(this@DialogAction)
                )
                putExtra(
                    "data_notification",
                    notificationMessageAdapter.f(actionContext.message)
                )
            }.also {
                // The intent is started only after both extras are attached, inside apply.
                context.startActivity(it)
            }
        }
    }
}
