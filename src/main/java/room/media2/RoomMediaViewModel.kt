/*
 * Holds the photo list of a room being registered and keeps it in step with the server. Actions
 * arrive through onEvent. New picks are deduplicated by Uri, size-checked, shown at the front of
 * the list and uploaded. The room detail is then fetched again and rebuilt into backend items.
 * Each running upload is kept in uploadJobs under its item id, so a removal can cancel it and a
 * retry can skip it. Results, failures and deletions update the shared state flow, and errors go
 * out as events.
 */
package room.media2

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.domain.wrapper.RepositoryHolder
import upload.dataSource.MediaRepository as DeleteRoomMediaUseCase
import upload.dataSource.RemoteDataSource as UploadRoomMediaUseCase
import app.domain.wrapper.RepositoryHolder as RoomUseCase
import app.bradador.RoomRegistrationEvent
import app.tutorial.ShowRoomTutorialUseCase
import app.upload.model.UploadItem
import imagecropper.ImageHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import Ga.addRoomMedia
import Ga.uploadRoomMedia
import app.tutorial.getShowRoomTutorial
import kotlin.random.Random

class RoomMediaViewModel(
    private val fileReader: ImageHelper,
    private val uploadApi: UploadRoomMediaUseCase,
    internal val roomRepository: RoomUseCase,
    private val mediaDeleter: DeleteRoomMediaUseCase,
    private val roomMediaFetcher: RepositoryHolder,
    private val roomInfoFetcher: ShowRoomTutorialUseCase
) : ViewModel() {

    /**
     * UI state, written from the main thread and from Default and IO coroutines.
     */
    val state = MutableStateFlow(RoomMediaState())

    internal val _events = MutableSharedFlow<RoomRegistrationEvent>()
    val events = _events.asSharedFlow()

    /**
     * Running uploads keyed by LocalItem id, touched from IO threads and the main thread. An entry
     * lives from launchUpload until that job's finally block.
     */
    private val uploadJobs = ConcurrentHashMap<Int, Job>()

    init {
        // On any non-success result, canSkipTutorial keeps its default from RoomMediaState.
        viewModelScope.launch {
            val response = roomInfoFetcher.value.getShowRoomTutorial()
            if (response is Result.Success) {
                state.value = state.value.copy(
                    canSkipTutorial = response.value
                )
            }
        }
    }

    fun onEvent(event: MediaAction) {
        when (event) {
            is MediaAction.ProcessRoomDetailAttributes -> {
                // Replaces the whole list with backend items carrying Uri.EMPTY. Local items not
                // yet uploaded are dropped, and a null media list gives an empty list.
                val newState = state.value.copy(
                    roomId = event.roomDetail.roomId,
                    images = event.roomDetail.roomMedia?.map {
                        UploadItem.BackendItem(it.id, it.mediaId, it.imageUrl,Uri.EMPTY)
                    } ?: emptyList()
                )
                state.value = newState
            }

            is MediaAction.AddImages -> {
                viewModelScope.launch(Dispatchers.Default) {

                    // Uris already shown, so picking the same file again is ignored. Uploaded
                    // items keep their local Uri until a refresh rebuilds them with Uri.EMPTY.
                    val existingUris = state.value.images.map { item ->
                        when (item) {
                            is UploadItem.LocalItem -> item.uri
                            is UploadItem.BackendItem -> item.uri
                        }
                    }

                    val newItems = event.images
                        .filter { it !in existingUris }
                        .map { UploadItem.LocalItem(nextMediaId(), it) }

                    // Each new file is compressed and checked off the main thread. Items that fail
                    // stay listed with hasRightSize false and are never uploaded.
                    val validated = newItems.map { localItem ->
                        val imageBytes = fileReader.compressImage(localItem.uri)
                        if (fileReader.isValidImage(imageBytes))
                            localItem.copy(hasRightSize = true)
                        else
                            localItem.copy(uploading = false, hasRightSize = false)
                    }

                    withContext(Dispatchers.IO) {
                        // New items go in front: picks [a, b] over existing [c] give [a, b, c].
                        state.value = state.value.copy(images = validated + state.value.images)

                        if (uploadJobs.values.any { it.isCompleted })
                            uploadJobs.values.joinAll()

                        // Waits for every upload before refreshing, so the fetched detail includes
                        // all finished uploads.
                        validated
                            .filter { it.hasRightSize }
                            .map { uploadItem -> launchUpload(this, uploadItem) }.joinAll()

                        // Refresh
                        val id = state.value.roomId ?: 0L
                        // Uses 0 when no room id is set. On a failed fetch the list stays as the
                        // uploads left it.
                        val response = roomMediaFetcher.repository.getRoomDetail(id)
                        response.asSuccess()?.value?.let {
                            // Items that were not uploaded because of their size stay in front of the refreshed list
                            val localItems = state.value.images.filterIsInstance<UploadItem.LocalItem>()
                                .filter { item -> !item.hasRightSize }
                            // Rebuilding from the detail drops all local items, so the undersized
                            // ones saved above are put back in front afterwards.
                            onEvent(MediaAction.ProcessRoomDetailAttributes(it))
                            state.value = state.value.copy(images = localItems + state.value.images)
                        }
                    }
                }
            }

            is MediaAction.RemoveImage -> {
                // Catches errors thrown before any launch, such as removing an item no longer in
                // the list (indexOf gives -1, so removeAt throws).
                try {
                    deleteRoomMedia(event.media, event.index)
                } catch (e: Exception) {
                    Timber.e(e.message)
                }
            }

            MediaAction.RetryUpload -> {
                viewModelScope.launch {
                    // Retries each local item with no running job, re-checking its size. Only
                    // items that pass get uploading set.
                    val retried = state.value.images.filterIsInstance<UploadItem.LocalItem>()
                        .filter { !uploadJobs.containsKey(it.id) }
                        .map {
                        it.copy(
                            hasRightSize = withContext(Dispatchers.IO) {
                                fileReader.isValidImage(fileReader.compressImage(it.uri))
                            }
                        )
                    }.map { it.copy(uploading = it.hasRightSize) }
                    // Swaps in the retried copies by id, so uploadMedia later finds these exact
                    // copies with indexOf.
                    state.update { current ->
                        current.copy(images = current.images.map { item -> retried.find { it.id == item.id } ?: item })
                    }
                    // The jobs are children of this withContext scope, so the block returns only
                    // after all of them end.
                    withContext(Dispatchers.IO) {
                        retried.filter { it.hasRightSize }.forEach { item -> launchUpload(this, item) }
                    }
                }
            }

            // Only marks the tutorial as seen; the image list is untouched.
            MediaAction.ClearImages -> {
                state.value = state.value.copy(
                    haveSeenTutorial = true
                )
            }

            is MediaAction.MoveImage -> {
                // Swaps the two positions instead of shifting the rest: from 0 to 2 on [a, b, c]
                // gives [c, b, a]. An index outside the list throws.
                val newImages = state.value.images.toMutableList()
                val temp = newImages[event.from]
                newImages[event.from] = newImages[event.to]
                newImages[event.to] = temp
                state.value = state.value.copy(images = newImages)
            }
        }
    }

    /**
     * Skips non-local items and images whose compression returns null. On success, replaces the
     * item in place with a backend item that keeps its local Uri.
     */
    private suspend fun uploadMedia(image: UploadItem, roomId: Long) {
        if (image !is UploadItem.LocalItem) return
        val imageBytes = fileReader.compressImage(image.uri) ?: return
        val base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        // Sent as the new photo's position: with three items shown it is 4.
        val size = state.value.images.size + 1
        val response =
            uploadApi.repository.uploadRoomMedia(roomId, image.id, "Gallery", base64String, size, null)
        if (response is Result.Success)
            try {
                state.update { current ->
                    val index = current.images.indexOf(image)
                    val finalList = current.images.toMutableList()
                    finalList.removeAt(index)
                    finalList.add(
                        index,
                        UploadItem.BackendItem(
                            image.id,
                            response.value.mediaId,
                            response.value.imageUrl,
                            image.uri
                        )
                    )
                    current.copy(images = finalList.toList())
                }
            } catch (ex: Exception) {
                Timber.e(ex.message)
            }
        else if (response is Result.Failure) {
            // The item stays local with uploading cleared, so RetryUpload can pick it up again.
            _events.emit(RoomRegistrationEvent.ShowError(response.error))

            state.update { current -> current.copy(images = current.images.map {
                if (it is UploadItem.LocalItem && it.id == image.id) {
                    it.copy(uploading = false)
                } else it
            }) }
        }
    }

    /**
     * Ties a LocalItem to its uploadJobs entry and to the id sent with its upload.
     */
    private fun nextMediaId(): Int = Random.nextInt()

    /** Uploads [item] in [scope], kept in uploadJobs (which a removal cancels) until it ends. */
    private fun launchUpload(scope: CoroutineScope, item: UploadItem.LocalItem): Job {
        val job = scope.launch {
            try {
                val id = state.value.roomId ?: 0L
                uploadMedia(item, id)
            } catch (e: Exception) {
                onUploadError(item, e)
            } finally {
                // Runs however the job ends, so RetryUpload treats the item as idle again.
                uploadJobs.remove(item.id)
            }
        }
        uploadJobs[item.id] = job
        return job
    }

    /**
     * Clears uploading on the failed item. The error event is skipped for cancellations, such as
     * the one a removal causes.
     */
    private suspend fun onUploadError(item: UploadItem.LocalItem, e: Exception) {
        Timber.e(e.message)
        state.update { current ->
            current.copy(images = current.images.map {
                if (it is UploadItem.LocalItem && it.id == item.id) it.copy(uploading = false) else it
            })
        }
        if (e !is CancellationException)
            _events.emit(RoomRegistrationEvent.ShowError(AppError.MessageError("خطایی رخ داده است. لطفا صفحه را رفرش کنید.")))
    }

    /** Saves the order of the room's photos, then sends the step on ([SaveRoomCoroutine]). */
    internal suspend fun saveRoom() = SaveRoomCoroutine(this)(viewModelScope)

    /**
     * Removes the item from the list at once, then either cancels its upload (local items) or
     * calls the server (backend items).
     */
    private fun deleteRoomMedia(image: UploadItem, index: Int) {
        val newImages = state.value.images.toMutableList()
        newImages.removeAt(newImages.indexOf(image))
        state.value = state.value.copy(images = newImages)
        if (image is UploadItem.LocalItem) {
            uploadJobs[image.id]?.cancel()
            uploadJobs.remove(image.id)
        } else
            viewModelScope.launch {
                val id = state.value.roomId ?: 0L
                val response = mediaDeleter.repository.addRoomMedia(id, image.id, 0)
                if (response is Result.Failure) {
                    _events.emit(RoomRegistrationEvent.ShowError(AppError.MessageError("خطایی رخ داده است. لطفا صفحه را رفرش کنید.")))
                    val restoredImages = state.value.images.toMutableList()
                    // Puts the item back at its old index, capped at the list end: index 5 with
                    // three items left inserts at 3.
                    restoredImages.add(index.coerceAtMost(restoredImages.size), image)
                    state.value = state.value.copy(images = restoredImages)
                }
            }
    }

}
