package app.seldedex

import android.net.Uri
import app.upload.model.UploadItem
import room.media.DocumentType
import room.model.RoomDetail

/** What the documents step's screen asks of [RoomDocumentsViewModel]. */
sealed class DocumentAction {
    /** Back to an empty step. */
    object Reset : DocumentAction()

    /** Takes the room's id, ownership type, uploaded documents and terms state from [roomDetail]. */
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : DocumentAction()

    /** The host picked ownership type [itemId] (an OwnershipType value). */
    data class UpdateOwnershipType(val itemId: Long) : DocumentAction()

    /** Images picked or taken for [docType], to check and upload. */
    data class AddDocumentImage(val docType: DocumentType, val images: List<Uri>) : DocumentAction()

    /** Removes [media], at [index] in the list of [docType]. */
    data class RemoveImage(val docType: DocumentType, val media: UploadItem, val index: Int) : DocumentAction()

    /** The terms checkbox: flips the host's agreement. */
    object Submit : DocumentAction()
}
