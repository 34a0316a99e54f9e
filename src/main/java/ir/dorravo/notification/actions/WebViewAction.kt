/*
 * Defines a notification action that Moshi builds from a JSON "url" key. When executed with a
 * non-empty url, it starts WebViewActivity with the url and the triggering message id as extras,
 * under a custom intent action.
 */
package ir.dorravo.notification.actions

import G5.isNotNullOrEmpty
import android.content.Intent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import h8.Logger
import ir.dorravo.notification.ui.WebViewActivity
import w8.ActionContext
import w8.NotificationAction

/**
 * A notification action that opens a webview activity pointing to a web address.
 */
@JsonClass(generateAdapter = true)
public class WebViewAction(
  @Json(name = "url") val webUrl: String? = null
) : NotificationAction {
  override fun execute(actionContext: ActionContext) {
    Logger.info("Notification", "Notification Action", "Executing WebView Action")
    // A null or empty url leaves execute with nothing to do beyond the log line.
    if (webUrl.isNotNullOrEmpty()) {
      val context = actionContext.context
      val intent = Intent(context, WebViewActivity::class.java)
      // Starting an activity from a context that is not an activity requires
      // FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // NO_HISTORY keeps the webview activity out of the back stack once the user leaves it.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
      intent.putExtra("webview_url", webUrl)
      intent.putExtra("original_msg_id", actionContext.message.id)
      intent.action = "ir.dorravo.SHOW_WEBVIEW"
      context.startActivity(intent)
    }
  }
}
