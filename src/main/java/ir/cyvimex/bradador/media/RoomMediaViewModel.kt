package ir.cyvimex.bradador.media

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.common.result.ConsumableEvent
import core.Resource
import ir.cyvimex.app.R
import kotlinx.parcelize.Parcelize
import mediaitem.MediaItemData
import medialistener.MediaListener
import model.HostRoomInfoDetails.InfoItem
import registration.MainViewModel
import room.model.RoomDetail

/** Written (it stands nowhere): what the media picker is opened for: the item's id and its list. */
@Parcelize
data class MediaPayload(val id: Long, val isMainMedia: Boolean) : Parcelable

/**
 * Written (it stands nowhere): the media step's actions, as its fragment names them; the taps of
 * its lists ([MediaListener]) are these actions.
 */
interface MediaActions : MediaListener {
    fun onPickGalleryMedia()

    fun onPickMainMedia()

    fun onEditGalleryMedia(id: Long)

    fun onEditMainMedia(id: Long)

    fun onRemoveMedia(id: Long)

    override fun onUploadClicked() = onPickGalleryMedia()

    override fun onUploadMainClicked() = onPickMainMedia()

    override fun onMediaItemClicked(id: Long) = onEditGalleryMedia(id)

    override fun onMainMediaItemClicked(id: Long) = onEditMainMedia(id)

    override fun onMediaDeleteClicked(id: Long) = onRemoveMedia(id)
}

/** Written: the media step's state: the main image and the gallery. */
data class MediaState(val mainMedia: List<InfoItem>? = null, val galleryMedia: List<InfoItem>? = null)

/**
 * Written (it stands nowhere): the view-based registration's media step: the room's images (the
 * first of the loaded room's media is the main one, the others its gallery), the images picked
 * since, their order and their removal. The registration's repository has no media upload, so
 * [submit] keeps the images in the step and goes back to the registration's summary.
 */
class RoomMediaViewModel : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    val state = MediatorLiveData(MediaState(emptyList(), emptyList()))

    /** Which gallery items are being dragged, by id. */
    val dragStates = MutableLiveData<MutableMap<Long, Boolean>>(mutableMapOf())

    val mainItems: LiveData<List<MediaItemData>> = state.map { it.mainMedia.orEmpty().map(::toItemData) }

    val galleryItems: LiveData<List<MediaItemData>> = state.map { it.galleryMedia.orEmpty().map(::toItemData) }

    private val mutableSaveResult = MutableLiveData<ConsumableEvent<Resource<Unit>>?>()
    val saveResult: LiveData<ConsumableEvent<Resource<Unit>>?> = mutableSaveResult

    /** A loaded room's media replace the step's images. */
    fun onRoomDetailsChanged(room: Resource<RoomDetail>?) {
        val media = room?.dataOrNull()?.roomMedia ?: return
        val items = media.map { InfoItem.RemoteMediaItem(it.mediaId, it.imageUrl) }
        state.value = MediaState(items.take(1), items.drop(1))
    }

    fun removeMedia(id: Long) {
        state.value = state.value?.let { current ->
            current.copy(
                mainMedia = current.mainMedia?.filterNot { it.id == id },
                galleryMedia = current.galleryMedia?.filterNot { it.id == id },
            )
        }
    }

    fun submit() {
        mutableSaveResult.value = ConsumableEvent(Resource.Success(Unit))
        mainViewModel.popUpToEvent.value = ConsumableEvent(R.id.nav_graph_room_registration)
    }

    private fun toItemData(item: InfoItem) = when (item) {
        is InfoItem.NewMediaItem -> MediaItemData(item.id, item.uri, null)
        is InfoItem.RemoteMediaItem -> MediaItemData(item.id, null, item.url)
    }
}
