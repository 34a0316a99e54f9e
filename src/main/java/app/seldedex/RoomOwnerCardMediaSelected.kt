/*
 * Callback taking an upload item and its position that sends the view model a RemoveImage action
 * for the room owner national card, passing both through unchanged.
 */
package app.seldedex

import app.upload.model.UploadItem
import room.media.DocumentType

class RoomOwnerCardMediaSelected(
    private val eventHandler: RoomDocumentsViewModel
) : (UploadItem, Int) -> Unit {
    override fun invoke(media: UploadItem, index: Int) {
        eventHandler.onEvent(
            DocumentAction.RemoveImage(
                docType = DocumentType.RoomOwnerNationalCard,
                media = media,
                index = index
            )
        )
    }
}
