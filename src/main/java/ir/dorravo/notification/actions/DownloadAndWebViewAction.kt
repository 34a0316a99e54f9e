/*
 * Notification action that can both start an app download and open a web page. On execute, if
 * downloadUrl passes isValid, it hands the URL, package name and install options to the installer
 * from the notification component. Separately, if webUrl passes isValid, it starts WebViewActivity
 * in a new task. Either step, both or neither may run.
 */
package ir.dorravo.notification.actions

import strings.isValid
import android.content.Intent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import timing.TimeToInstall
import logging.Logger
import ir.dorravo.notification.ui.WebViewActivity
import actionkit.ActionContext
import actionkit.NotificationAction

@JsonClass(generateAdapter = true)
internal class DownloadAndWebViewAction(
    @Json(name = "url") val webUrl: String? = null,
    @Json(name = "dl_url") val downloadUrl: String,
    @Json(name = "package_name") val packageName: String,
    @Json(name = "open_immediate") val openImmediate: Boolean = false,
    @Json(name = "notif_title") val fileTitle: String? = null,
    @Json(name = "time_to_install") val timeToInstall: TimeToInstall? = null
) : NotificationAction {
    override fun execute(actionContext: ActionContext) {
        Logger.log("Notification", "Notification Action", "Executing Download And WebView Action")

        with(actionContext) {
            val message = message

            // The two checks are independent: a download URL that fails isValid skips only the
            // install call, and the web page can still open.
            if (downloadUrl.isValid()) {
                val installer = notificationComponent.value.installer()
                // The message id goes first, which ties the install to the notification that
                // carried this action.
                installer.install(message.id, packageName, downloadUrl, openImmediate, fileTitle, timeToInstall)
            }

            if (webUrl.isValid()) {
                Intent(context, WebViewActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    putExtra("webview_url", webUrl)
                    // Passes along the id of the message that carried the action, next to the page
                    // URL.
                    putExtra("original_msg_id", message.id)
                    action = "ir.dorravo.SHOW_WEBVIEW"
                }.also {
                    context.startActivity(it)
                }
            }
        }
    }
}
