package ir.dorravo.notification.actions

import android.content.Intent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import h8.Logger
import w8.ActionContext

@JsonClass(generateAdapter = true)
/**
 * A notification action which launches a view intent for the given [url].
 *
 * @property url The web address.
 */
internal class UrlAction(
    @Json(name = "url")
    val url: String,
) : IntentAction() {
    /**
     * A non-null action or data inherited from IntentAction takes precedence over ACTION_VIEW and
     * url respectively.
     */
    override fun execute(context: ActionContext) {
        Logger.d("Notification", "Notification Action", "Executing Url Action")
        val intentAction = action ?: Intent.ACTION_VIEW
        val intentUri = data ?: url
        launch(context, intentUri, intentAction)
    }
}
