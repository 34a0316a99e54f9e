package hostroom

import android.net.Uri

/**
 * Written (it stands nowhere): the room's media as the media step lists them: an image that the
 * server holds ([InfoItem.InfoTextItem], by its address) or one picked on the device
 * ([InfoItem.NewMediaItem]); [InfoItem.ids] are the image groups that it belongs to.
 */
class HostRoomInfoDetails {
    sealed class InfoItem {
        abstract val ids: List<Int>

        data class InfoTextItem(val url: String, override val ids: List<Int> = emptyList()) : InfoItem()

        data class NewMediaItem(val uri: Uri, override val ids: List<Int> = emptyList()) : InfoItem()
    }
}
