package media

import Ga.NewRoomRegistrationRepositoryImpl
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import ir.cyvimex.bradador.v3.media.detail.MediaDetailFragmentArgs
import kotlinx.coroutines.flow.MutableStateFlow

/** Written (it stands nowhere): one image of the room's media, by its place in the list. */
data class MediaItem(val mediaIndex: Int, val path: Uri)

/** Written: the room's media as the media detail edits them; [replace] puts an item in its place. */
data class MediaList(val items: List<MediaItem> = emptyList()) {
    fun replace(item: MediaItem): MediaList =
        MediaList(items.map { if (it.mediaIndex == item.mediaIndex) item else it }.ifEmpty { listOf(item) })
}

/**
 * Written (it stands nowhere): the media detail of the room registration (`bradador/v3`): the
 * image at [MediaDetailFragmentArgs.mediaIndex], replaced by one that the user picks; [onDone]
 * goes back. The registration's repository has no media upload.
 */
data class MediaDetailState(
    val media: MediaList = MediaList(),
    val isModified: Boolean = false,
    val navigateBack: ConsumableEvent<Unit>? = null,
)

class MediaDetailViewModel(val args: MediaDetailFragmentArgs, val repository: NewRoomRegistrationRepositoryImpl) : ViewModel() {
    val state = MutableStateFlow(MediaDetailState())

    fun onDone() {
        state.value = state.value.copy(navigateBack = ConsumableEvent(Unit))
    }
}
