package ir.cyvimex.bradador.v3.documents

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import entity.HostRoomInfoEntity.Document.Source
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

/**
 * Written (it stands nowhere): the documents step of the room registration (`bradador/v3`): the
 * host's, the owner's, the ownership and the agreement documents, each picked on the device; a
 * picked one opens in the image dialog ([openDocument]); [onSave] completes the step. The
 * registration's repository has no document upload, so they stay on the device.
 */
data class DocumentsState(
    val hostDocument: Source? = null,
    val ownerDocument: Source? = null,
    val ownershipDocument: Source? = null,
    val agreementDocument: Source? = null,
    val error: ConsumableEvent<AppError>? = null,
    val uploadComplete: ConsumableEvent<Unit>? = null,
    val openDocument: ConsumableEvent<Pair<Source, DocumentType>>? = null,
    val showMessage: Boolean = false,
) {
    @Parcelize
    enum class DocumentType : Parcelable { Host, Owner, Ownership, Agreement }

    fun document(type: DocumentType): Source? = when (type) {
        DocumentType.Host -> hostDocument
        DocumentType.Owner -> ownerDocument
        DocumentType.Ownership -> ownershipDocument
        DocumentType.Agreement -> agreementDocument
    }
}

class DocumentsViewModel : ViewModel() {
    val mutableState = MutableStateFlow(DocumentsState())
    val state: StateFlow<DocumentsState> = mutableState

    fun upload(uri: Uri, type: DocumentsState.DocumentType) = mutableState.update {
        val source = Source.Local(uri)
        when (type) {
            DocumentsState.DocumentType.Host -> it.copy(hostDocument = source)
            DocumentsState.DocumentType.Owner -> it.copy(ownerDocument = source)
            DocumentsState.DocumentType.Ownership -> it.copy(ownershipDocument = source)
            DocumentsState.DocumentType.Agreement -> it.copy(agreementDocument = source)
        }
    }

    fun openDocument(type: DocumentsState.DocumentType) = mutableState.update { state ->
        val source = state.document(type) ?: return@update state
        state.copy(openDocument = ConsumableEvent(source to type))
    }

    fun onSave() = mutableState.update { it.copy(uploadComplete = ConsumableEvent(Unit), showMessage = true) }
}
