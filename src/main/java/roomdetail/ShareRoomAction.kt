/*
 * Shares a link made of baseUrl, "room/" and the room id, with shareTitle as both subject and
 * title; a null roomId returns without sharing.
 */
package roomdetail

internal class ShareRoomAction(
    private val context: android.content.Context,
    private val shareTitle: String,
    private val baseUrl: String,
    private val roomId: Long?
) : () -> Unit {
    override fun invoke() {
        val path = baseUrl + "room/" + (roomId ?: return)
        val shareData = app.common.ShareData(
            subject = shareTitle,
            title = shareTitle,
            text = path
        )
        app.common.IntentHelper.shareText(context, shareData)
    }
}
