/*
 * Loads one room's details when the view model is created and publishes them through a state flow.
 * The initializer first marks the state as loading. A viewModelScope coroutine then fetches the
 * room through the use case's repository and swaps in either the room with its image-section media
 * or the error.
 */
package app.factory2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.roomdetail.GetRoomDetailUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImagePreviewViewModel @AssistedInject constructor(
    private val getRoomDetailUseCase: GetRoomDetailUseCase,
    @Assisted roomId: Long?,
) : ViewModel() {
    val uiState = MutableStateFlow(RoomDetailV2State())
    val uiStateFlow = uiState.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(roomId: Long?): ImagePreviewViewModel
    }

    init {
        uiState.value = uiState.value.copy(
            roomDetail = Result2.Loading()
        )

        viewModelScope.launch {

            // roomId must be non-null here, because the !! turns a null id into an exception
            // inside the coroutine.
            val result = getRoomDetailUseCase.repository.getRoomDetail(roomId!!, null, null, null)
            when (result) {
                is Result.Success -> {
                    // Only the first section whose type is Images supplies media. With no such
                    // section, images becomes an empty list while commentImages stays null.
                    val pdpSection = result.value.pdpSections?.find { it.sectionType == "Images" }
                    val images = pdpSection?.images
                    val commentsMedia = pdpSection?.commentsMedia
                    uiState.value = uiState.value.copy(
                        roomDetail = Result2.Ok(result.value),
                        commentImages = commentsMedia,
                        images = images ?: emptyList()
                    )
                }

                is Result.Failure -> {
                    uiState.value =
                        uiState.value.copy(
                            roomDetail = Result2.Error(
                                result.error
                            )
                        )
                }
            }
        }
    }
}
