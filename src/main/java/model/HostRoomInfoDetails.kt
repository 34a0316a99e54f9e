package model

import android.net.Uri

/**
 * Written (it stands nowhere): the room registration's media as its view-based media step keeps
 * them: images picked on the device and images the room already has, each with an id.
 */
class HostRoomInfoDetails {
    sealed class InfoItem {
        abstract val id: Long

        data class NewMediaItem(override val id: Long, val uri: Uri, val tags: List<String>) : InfoItem()

        data class RemoteMediaItem(override val id: Long, val url: String) : InfoItem()
    }
}
