/*
 * Lists the actions the media step can request; since MediaAction is sealed, an exhaustive when
 * over it must handle all six cases.
 */
package room.media2

import android.net.Uri
import app.upload.model.UploadItem
import room.model.RoomDetail

sealed class MediaAction {
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : MediaAction()
    data class MoveImage(val from: Int, val to: Int) : MediaAction()
    object RetryUpload : MediaAction()
    data class RemoveImage(val media: UploadItem, val index: Int) : MediaAction()
    object ClearImages : MediaAction()
    data class AddImages(val images: List<Uri>) : MediaAction()
}
