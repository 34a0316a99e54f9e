package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.model.pdp.RoomDetail
import app.roomdetail.GetRoomDetailUseCase
import bh.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the view model of the older room detail's fragments. It loads the
 * page of the room [roomId] when it is created (and again on [load]), and keeps it in [state].
 */
class DetailViewModel(
    val getRoomDetailUseCase: GetRoomDetailUseCase,
    val roomId: Long?,
) : ViewModel() {
    val state = MutableStateFlow(DetailState())

    init {
        load()
    }

    /** Loads the room's page into [state] (again, after a failure). */
    fun load() {
        if (roomId != null) {
            state.value = DetailState(Result2.Loading())
            viewModelScope.launch {
                state.value = when (val result = getRoomDetailUseCase(roomId, null, null, null)) {
                    is Result.Success -> DetailState(Result2.Ok(result.value))
                    is Result.Failure -> DetailState(Result2.Error(result.error))
                }
            }
        }
    }
}

/** The loaded room page. */
data class DetailState(val room: Result2<RoomDetail> = Result2.Empty) {
    /** The large images of the page's "Images" section, in order. */
    val images: List<String>
        get() = room.asOk()?.data?.pdpSections?.find { it.sectionType == "Images" }?.images
            ?.mapNotNull { it.mediaLargeImage }.orEmpty()

    val title: String get() = room.asOk()?.data?.roomInfo?.roomName.orEmpty()

    /** The description dialog's view of the page: the description's title and text. */
    val detail: Resource<DescriptionDetail>
        get() = when (val page = room) {
            is Result2.Ok -> Resource.Success(
                DescriptionDetail(
                    page.data.roomInfo?.descriptionTitle.orEmpty(),
                    page.data.roomInfo?.description.orEmpty(),
                )
            )
            is Result2.Error -> Resource.Error(page.error)
            is Result2.Loading -> Resource.Loading
            else -> Resource.Idle
        }
}

/** The room's description: its title and its text. */
data class DescriptionDetail(val title: String, val description: String)
