// Stand-in for the bundled push SDK's message model (`PushModels.PushMessage`), which no registry
// serves here: a push message read from its data map (`id`, `title`, `body`, `link`, `data`,
// `buttons` as a JSON array of `{"text", "link"}`), handed to the notification as a Parcelable.
package sdk.main.core

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

typealias PushMessage = PushModels.PushMessage

object PushModels {

    @Parcelize
    data class Button(val text: String?, val link: Uri?) : Parcelable

    @Parcelize
    data class PushMessage(
        val id: String?,
        val title: String?,
        val body: String?,
        val link: Uri?,
        val data: String?,
        val buttons: List<Button>
    ) : Parcelable {

        constructor(values: Map<String, Any?>) : this(
            values["id"] as String?,
            values["title"] as String?,
            values["body"] as String?,
            (values["link"] as String?)?.let(Uri::parse),
            values["data"]?.toString(),
            (values["buttons"] as String?)?.let { json ->
                val array = JSONArray(json)
                List(array.length()) {
                    val b = array.getJSONObject(it)
                    Button(b.optString("text"), b.optString("link").takeIf(String::isNotEmpty)?.let(Uri::parse))
                }
            } ?: emptyList()
        )

        /** Records the click ([action] 0: the body, n: the n-th button) as the SDK's event. */
        fun handleClick(context: Context, action: Int) {
            MainSdk.instance.events().recordEvent(
                "push_notification_clicked",
                hashMapOf("i" to (id ?: ""), "a" to "$action"),
                null,
                null
            )
        }
    }
}
