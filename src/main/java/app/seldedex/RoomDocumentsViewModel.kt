/*
 * Holds the document-upload screen's state for one room: a map from document type to upload items,
 * the room id, the chosen ownership type and an agreement flag. The state is exposed through a
 * StateFlow, and errors go out as one-off events through a channel. Picked images enter through
 * onEvent, which drops duplicates, checks each image's size, prepends the images to the map and
 * uploads the valid ones in parallel jobs tracked by item id. Each successful upload replaces its
 * local item with a backend item. After a batch, loadDocuments re-reads the room detail and
 * rebuilds the map from backend media, keeping local items that failed the size check. Removing an
 * item cancels a local item's job or calls the media repository for a backend item, and puts the
 * item back if that call fails.
 */
package app.seldedex

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import Ga.addRoomMedia
import Ga.uploadRoomMedia
import app.upload.model.UploadItem
import room.media.DocumentType
import room.media.OwnershipType
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for managing room document uploads and selection state.
 *
 * Key Features:
 * - Handles document selection and removal.
 * - Updates the selected room ownership type.
 * - Uploads validated documents to the repository.
 * - Emits error events to the UI.
 */
class RoomDocumentsViewModel(
    private val uploadRepository: ui.state.StateHolder,
    private val fileReader: imagecropper.ImageHelper,
    private val remoteDataSource: upload.dataSource.RemoteDataSource,
    private val mediaRepository: upload.dataSource.MediaRepository,
    private val statusRepository: app.domain.wrapper.RepositoryHolder,
) : ViewModel() {

    // UI State
    private val _state = MutableStateFlow(RoomDocumentsState())
    /**
     * Read-only view of the screen state; every change in this class replaces the whole value with
     * a modified copy instead of mutating it.
     */
    val state: StateFlow<RoomDocumentsState> = _state.asStateFlow()

    // Effects (UI events)
    private val eventChannel = Channel<RoomRegistrationEvent>()
    /**
     * The channel is created with no capacity, so each send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    val effectFlow = eventChannel.receiveAsFlow()

    // Job tracking
    val uploadJobs = ConcurrentHashMap<Int, Job>()


    /**
     * Rebuilds documents from the server while keeping local rejects; it runs after each upload
     * batch and after a successful backend removal.
     */
    private suspend fun loadDocuments() {
        // A null roomId is sent as 0.
        val documentsResult = statusRepository.repository.getRoomDetail(
            _state.value.roomId ?: 0L
        )

        // If the call does not succeed, the state is left unchanged.
        val roomDetail  = documentsResult.asSuccess()?.value
        if (roomDetail != null) {
            // This snapshot is taken before ProcessRoomDetailAttributes overwrites documents. From
            // it, only LocalItems whose hasRightSize is false are kept for each doc type, and
            // types with none are dropped.
            val currentDocuments = _state.value.documents

            /*
             A. Local documents in _state.value.documents that failed the size check and have no backend version
              */
            val backendDocuments = currentDocuments.mapValues { entry ->
                entry.value.filterIsInstance<UploadItem.LocalItem>().filter { image ->
                    !image.hasRightSize
                }
            }.filter { it.value.isNotEmpty() }

            // Replaces documents wholesale with the backend media, and also resets roomId,
            // ownership type and agreement flag from the room detail.
            onEvent(DocumentAction.ProcessRoomDetailAttributes(roomDetail))

            _state.value = _state.value.copy(
                documents = _state.value.documents.toMutableMap().apply {
                    backendDocuments.forEach { (docType, items) ->
                        val existingItems = this[docType] ?: emptyList()
                        // Kept rejects go in front of the backend items, as new picks do. Example:
                        // two backend items plus one rejected local item for a type give three
                        // entries, the rejected one first.
                        this[docType] = items + existingItems
                    }
                }
            )
        }
    }

    /*
    Uploads a local item that passed the size check and replaces it in documents
    with its backend version, keeping the uri of the local version.
    If the upload fails, the error is sent and the item's uploading flag is cleared.
     */
    private suspend fun uploadMedia(
        docType: DocumentType,
        item: UploadItem,
        roomId: Long,
    ) {
        // BackendItems and items that failed the size check are ignored, so a whole batch can be
        // passed in.
        if (item is UploadItem.LocalItem && item.hasRightSize) {
            // A null compression result returns silently: no error event is sent, and the item
            // keeps its current flags.
            val compressed = fileReader.compressImage(item.uri) ?: return
            val base64 = Base64.encodeToString(compressed, Base64.DEFAULT)

            // The local item id goes as uploadId, with mediaId 0 and the name of the current
            // state's ownershipType.
            val result = remoteDataSource.repository.uploadRoomMedia(
                id = roomId,
                uploadId = item.id,
                mediatype = docType.name,
                base64Image = base64,
                mediaId = 0,
                mediaFor = _state.value.ownershipType.name,
            )

            if (result is Result.Success) {
                try {
                    val media_info = result.value
                    _state.value = _state.value.copy(
                        documents = _state.value.documents.toMutableMap().apply {
                            // Only the entry with the same id is swapped. The local uri is kept
                            // because the duplicate check in AddDocumentImage compares uris, and
                            // backend items built from room detail carry Uri.EMPTY. If the doc
                            // type is missing from the map, it becomes an empty list.
                            val updatedList = this[docType]?.map {
                                if (it.id == item.id) {
                                    UploadItem.BackendItem(
                                        id = item.id,
                                        uri = item.uri,
                                        mediaId = media_info.mediaId,
                                        url = media_info.imageUrl,
                                    )
                                } else it
                            } ?: emptyList()

                            this[docType] = updatedList

                        }
                    )
                } catch (ex: Exception) {
                    // An exception while updating the state is only logged; no error event reaches
                    // the UI.
                    Timber.e(ex.message)
                }
            } else if (result is Result.Failure) {
                // Suspends until the UI collects the error.
                eventChannel.send(RoomRegistrationEvent.ShowError(result.error))

                _state.value = _state.value.copy(
                    documents = _state.value.documents.toMutableMap().apply {
                        val updatedList = this[docType]?.map {
                            // Clearing uploading lets the UI stop its progress display; the item
                            // stays in the list with hasRightSize still true.
                            if (it.id == item.id && it is UploadItem.LocalItem) it.copy(uploading = false) else it
                        } ?: emptyList()
                        this[docType] = updatedList
                    }
                )
            }
        }
    }

    /**
    role: remove an item from the local documents and, for a backend item, from the backend
    input: documentType, the item and its index
    Steps:
    1: If docType has no documents, nothing is done
    2: Remove the item at index from _state.value.documents[docType]
    3: If the item is a LocalItem, cancel and forget its upload job
    4: Otherwise delete it on the backend; on success reload the documents
    5: If result Failure, send an error and put the item back at index
    */
    fun deleteRoomMedia(
        docType: DocumentType,
        item: UploadItem,
        index: Int,
    ) {
        if (_state.value.documents[docType] == null) return

        _state.value = _state.value.copy(
            documents = _state.value.documents.toMutableMap().apply {
                // removeAt throws for an index outside the list, and the RemoveImage branch of
                // onEvent catches that and sends an error event.
                this[docType]
                    ?.toMutableList()
                    ?.apply { removeAt(index) }
                    ?.also { this[docType] = it }
            }
        )

        // A local item has no backend copy to handle, so its job is cancelled and forgotten, and
        // the function ends.
        if (item is UploadItem.LocalItem) {
            uploadJobs[item.id]?.cancel()
            uploadJobs.remove(item.id)
            return
        } else {
            viewModelScope.launch {
                // Sends the room id (0 when null), the item id and the index to addRoomMedia.
                val result = mediaRepository.repository
                    .addRoomMedia(
                        _state.value.roomId ?: 0L,
                        item.id,
                        index
                    ) // calling Delete function

                // On success the list is rebuilt from the server, replacing the optimistic
                // removal.
                if (result is Result.Success) loadDocuments()
                else if (result is Result.Failure) {
                    eventChannel.send(
                        RoomRegistrationEvent.ShowError(
                            error = AppError.MessageError("خطایی رخ داده است. لطفا صفحه را رفرش کنید.")
                        )
                    )

                    val state = _state.value
                    _state.value = state.copy(documents = state.documents.toMutableMap().apply {
                        val updatedList = (this[docType] ?: emptyList()).toMutableList()
                        // Restores the item at its old position, clamped to the current size since
                        // the list may have changed meanwhile. Example: index 4 in a list now
                        // holding 2 items is inserted at 2, the end.
                        updatedList.add(index.coerceAtMost(updatedList.size), item)
                        this[docType] = updatedList
                    })
                }
            }
        }

    }


    /**
     * Single entry point for UI actions; Submit, UpdateOwnershipType and
     * ProcessRoomDetailAttributes change state at once, while the other branches launch
     * coroutines.
     */
    fun onEvent(event: DocumentAction) {
        when (event) {
            is DocumentAction.Reset -> {
                viewModelScope.launch {

                    // Replaces the whole state with defaults; uploadJobs is left as it is.
                    _state.value = RoomDocumentsState()
                }
            }

            is DocumentAction.ProcessRoomDetailAttributes -> {
                // A mediaType that is not a DocumentType name falls into Unknown, and a null media
                // list gives an empty map.
                val dbOwnerDocuments =
                    event.roomDetail.ownerDocumentsMedia?.map {
                        val docType = try {
                                DocumentType.valueOf(it.mediaType)
                            } catch (ex: Exception) {
                                DocumentType.Unknown
                            }

                        // Uri.EMPTY marks that these items have no device file.
                        docType to UploadItem.BackendItem(
                            id = it.id,
                            uri = Uri.EMPTY,
                            mediaId = it.mediaId,
                            url = it.imageUrl
                        )
                    }?.groupBy({ it.first }, { it.second }) ?: emptyMap()

                // ownerType is matched against enum names; with no match, IsOwner's value is used.
                val ownershipType = OwnershipType.values().find { it.name == event.roomDetail.ownerType }?.value ?: OwnershipType.IsOwner.value

                // isAgreeCondition becomes true for any roomStatus other than "Draft".
                _state.value = _state.value.copy(

                    roomId = event.roomDetail.roomId,
                    selectedOwnershipType = ownershipType,
                    documents = dbOwnerDocuments,
                    isAgreeCondition = event.roomDetail.roomStatus != "Draft"
                )
            }

            is DocumentAction.UpdateOwnershipType -> {
                // itemId is stored as given, with no check against OwnershipType.
                _state.value = _state.value.copy(selectedOwnershipType = event.itemId)
            }

            is DocumentAction.AddDocumentImage -> {
                // Runs on Dispatchers.Default, so compression stays off the main thread.
                viewModelScope.launch(Dispatchers.Default) {

                    //check for duplication
                    val existingLocalUris =
                        _state.value.documents[event.docType]?.map<UploadItem, Uri> {
                            when (it) {
                                is UploadItem.LocalItem -> it.uri
                                is UploadItem.BackendItem -> it.uri
                            }
                        }
                    // Images whose uri already appears under this doc type are skipped. Each new
                    // image gets a random Int id, which keys uploadJobs and the later id matches.
                    val validItems =
                        event.images.filterNot { existingLocalUris?.contains(it) == true }
                            .map { UploadItem.LocalItem(id = Random.nextInt(), uri = it) }
                            .map { item ->
                                val uri = item.uri
                                val compressedImage = fileReader.compressImage(uri)
                                // A null compression result counts as invalid; isValidImage runs
                                // on the IO dispatcher.
                                val isValidate = compressedImage?.let {
                                    withContext(Dispatchers.IO) {
                                        fileReader.isValidImage(it)
                                    }
                                } ?: false
                                // Invalid items are still added, marked hasRightSize false and not
                                // uploading, so they show but are never uploaded. Example: of 3
                                // picks with 1 already present and 1 failing, 2 are added and 1 is
                                // uploaded.
                                if (isValidate) item.copy(hasRightSize = true)
                                else item.copy(uploading = false, hasRightSize = false)

                            }

                    withContext(Dispatchers.IO) {

                        _state.value = _state.value.copy(
                            documents = _state.value.documents.toMutableMap().apply {
                                val currentBannerImages = this[event.docType].orEmpty()
                                // New items go in front of the items already listed under this
                                // type.
                                this[event.docType] = validItems + currentBannerImages
                            })


                        // Waits for any still-running uploads from an earlier batch before this
                        // batch starts, so batches run one after another.
                        if (uploadJobs.isNotEmpty() && uploadJobs.values.any { it.isActive }) {
                            uploadJobs.values.joinAll()
                        }

                        // One child job per item is launched in the withContext scope, and all of
                        // them are joined, so loadDocuments below runs only after every upload of
                        // this batch ends.
                        validItems.map { item ->
                            val job = launch {
                                try {
                                    uploadMedia(event.docType, item, _state.value.roomId ?: 0L)
                                } catch (ex: Exception) {
                                    Timber.e(
                                        ex.message
                                    )
                                } finally {
                                    // Runs whether the upload succeeded, failed or was cancelled,
                                    // so finished jobs leave the map.
                                    uploadJobs.remove(item.id)
                                }
                            }
                            // Stored under the item id so deleteRoomMedia can cancel it.
                            uploadJobs[item.id] = job
                            job
                        }.joinAll()

                        // Refresh state with server data
                        loadDocuments()
                    }
                }
            }

            is DocumentAction.RemoveImage -> {
                // Only exceptions thrown synchronously by deleteRoomMedia land here, such as
                // removeAt with a bad index; failures inside its launched coroutine are handled
                // there.
                try {
                    deleteRoomMedia(event.docType, event.media, event.index)
                } catch (ex: Exception) {
                    viewModelScope.launch {

                        eventChannel.send(
                            RoomRegistrationEvent.ShowError(
                                AppError.MessageError("خطایی رخ داده است. لطفا صفحه را رفرش کنید.")

                            )
                        )
                    }

                    Timber.e(ex.message)
                }
            }

            is DocumentAction.Submit -> {
                // Each Submit inverts isAgreeCondition; nothing is sent to a repository.
                _state.value =
                    _state.value.copy(isAgreeCondition = !_state.value.isAgreeCondition)
            }
        }
    }
}
