/*
 * Immutable screen state holding the room id, loading flag, media items and tutorial flags;
 * updates replace it through copy.
 */
package room.media2

import app.upload.model.UploadItem

data class RoomMediaState(
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val images: List<UploadItem> = emptyList(),
    val canSkipTutorial: Boolean = false,
    val haveSeenTutorial: Boolean = false
)
