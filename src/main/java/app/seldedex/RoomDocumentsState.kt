package app.seldedex

import app.itemmodels.RadioButtonDataModel
import app.upload.model.UploadItem
import room.media.DocumentType
import room.media.OwnershipType

/**
 * The documents step: the room, the host's ownership type (an [OwnershipType] value), the
 * documents picked or uploaded for each document type, and whether the host agreed to the terms.
 */
data class RoomDocumentsState(
    val roomId: Long? = null,
    val selectedOwnershipType: Long = OwnershipType.IsOwner.value,
    val documents: Map<DocumentType, List<UploadItem>> = emptyMap(),
    val isAgreeCondition: Boolean = false,
) {
    /** The selected ownership type; a value that names none is the owner. */
    val ownershipType: OwnershipType
        get() = OwnershipType.values().find { it.value == selectedOwnershipType } ?: OwnershipType.IsOwner

    /** One option a ownership type, the selected one checked. */
    val ownershipOptions: List<RadioButtonDataModel>
        get() = OwnershipType.values().map {
            RadioButtonDataModel(text = it.label, id = it.value, attributeValueName = it.name, isChecked = it.value == selectedOwnershipType)
        }

    val roomOwnerNationalCards: List<UploadItem> get() = documents[DocumentType.RoomOwnerNationalCard].orEmpty()
    val ownershipDocuments: List<UploadItem> get() = documents[DocumentType.OwnershipDocument].orEmpty()
    val ownerAgentNationalCards: List<UploadItem> get() = documents[DocumentType.OwnerAgentNationalCard].orEmpty()
    val roomRenterNationalCards: List<UploadItem> get() = documents[DocumentType.RoomRenterNationalCard].orEmpty()
    val rentalDocuments: List<UploadItem> get() = documents[DocumentType.RentalDocument].orEmpty()
}
