/*
 * Fills a lazy column with the room media screen's items in a fixed order: alert, title, media
 * item content, the reorderable image list, subtitle and image picker. A non-empty query acts as a
 * lock. Move and remove callbacks then post a short error snackbar carrying that text instead of
 * sending MediaAction events to the view model, and the reorder list is told that editing is
 * disabled.
 */
package room.media2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.MediaPermissionState
import app.upload.model.UploadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomMediaColumnContent(private val query: String?, private val state: MutableState<RoomMediaState>, private val pickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>, private val scope: CoroutineScope, private val permissionState: MediaPermissionState, private val channel: GenericSnackbarHostState<Result2<String>>, private val eventSink: RoomMediaViewModel) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Items appear in the column in the order they are added here.
        lazyColumn.item { RoomMediaContent.alertContent() }

        lazyColumn.item { RoomMediaContent.titleContent() }

        val itemContent = RoomMediaItemContent(scope, channel, permissionState, state, pickerLauncher, query)
        lazyColumn.item { itemContent.invoke() }

        // While a message is set, editing is blocked and the message is shown instead.
        val onMove = { fromIndex: Int, toIndex: Int ->
            when (query.isNullOrEmpty()) {
                true -> {
                    eventSink.onEvent(MediaAction.MoveImage(fromIndex, toIndex))
                }
                false -> {
                    // The snackbar is shown from a coroutine launched in scope; the move request
                    // is dropped, not deferred.
                    scope.launch {
                        channel.showSnackbarShort(Result2.Error(AppError.MessageError(query.orEmpty())))
                    }
                }
            }
        }

        val onRemove = { media: UploadItem, index: Int ->
            when (query.isNullOrEmpty()) {
                true -> {
                    eventSink.onEvent(MediaAction.RemoveImage(media, index))
                }
                false -> {
                    scope.launch {
                        channel.showSnackbarShort(Result2.Error(AppError.MessageError(query.orEmpty())))
                    }
                }
            }
        }

        // The image list is read from state.value when invoke runs, and the editable flag uses the
        // same null-or-empty test as both callbacks.
        val reorderItemContent = ReorderListItemContent(
            onMove, state.value.images, query.isNullOrEmpty(), onRemove
        )
        lazyColumn.item { reorderItemContent.invoke() }


        lazyColumn.item { RoomMediaContent.subtitleContent() }

        lazyColumn.item { RoomMediaContent.imagePickerContent() }
    }
}
