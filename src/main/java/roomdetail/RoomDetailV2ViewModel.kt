package roomdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository
import app.model2.TopSection
import app.roomdetail.GetRoomDetailUseCase
import app.roomdetail.repository.RoomDetailV2RepositoryImpl
import gallery.GalleryImage
import image.url.ImageUrlProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation2.SourceScreen
import roomdetail.network.RoomPdpService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The room detail screen's state: loads the room's page on creation (and on retry) and toggles the
 * room's favourite mark. One-off commands go out on [eventFlow].
 */
class RoomDetailV2ViewModel(
    val getRoomDetailUseCase: GetRoomDetailUseCase,
    private val favoriteRepository: HostRoomRepository,
    val roomId: Long?,
    val selectedPersonCount: Int?,
    val startDate: Date?,
    val endDate: Date?,
    val utmSource: String?,
    val sourceScreen: SourceScreen,
) : ViewModel() {
    val state = MutableStateFlow(RoomDetailV2State())
    val stateFlow: StateFlow<RoomDetailV2State> = state.asStateFlow()

    val eventChannel = Channel<RoomDetailV2Event>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        loadRoomDetail()
    }

    /** Loads the room's page; a missing room id leaves the state as it is. */
    fun loadRoomDetail() {
        val id = roomId ?: return
        state.value = state.value.copy(roomDetail = Result2.Loading())
        viewModelScope.launch {
            // Locale.US keeps the digits Latin whatever the device locale is.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val result = getRoomDetailUseCase(
                roomId = id,
                startDate = startDate?.let(format::format),
                endDate = endDate?.let(format::format),
                utmSource = utmSource,
            )
            state.value = when (result) {
                is Result.Success -> {
                    val sections = result.value.pdpSections.orEmpty()
                    val imagesSection = sections.find { it.sectionType == "Images" }
                    val images = imagesSection?.images.orEmpty()
                    state.value.copy(
                        roomDetail = Result2.Ok(result.value),
                        topTabs = sections.filter { !it.tabName.isNullOrBlank() }
                            .mapIndexed { index, s ->
                                TopSection(s.tabName, s.sectionType, s.order ?: 0, index == 0)
                            },
                        isRoomFavorite = result.value.roomInfo?.isFavorite ?: state.value.isRoomFavorite,
                        images = images,
                        imageTags = imagesSection?.imageTags.orEmpty(),
                        headerSection = sections.find { it.sectionType == "Header" },
                        galleryItems = images.mapIndexed { index, media ->
                            GalleryImage.RoomGalleryImage(index, media.mediaLargeImage.orEmpty())
                        },
                        virtualTourUrl = result.value.roomInfo?.virtualTourUrl,
                    )
                }
                // Only roomDetail changes; the other fields keep their earlier values.
                is Result.Failure -> state.value.copy(roomDetail = Result2.Error(result.error))
            }
        }
    }

    /** Toggles the room's favourite mark; without a sign-in it asks for one. */
    fun onFavoriteClick(roomId: Long) {
        viewModelScope.launch {
            when (val result = favoriteRepository.toggleFavorite(roomId)) {
                is Result.Success -> state.value = state.value.copy(isRoomFavorite = result.value)
                is Result.Failure -> {
                    val error = result.error
                    if (error is AppError.MessageCodeError && error.code == 1205) {
                        eventChannel.send(RoomDetailV2Event.LoginRequired)
                    } else {
                        state.value = state.value.copy(error = app.common.result.ConsumableEvent(error))
                    }
                }
            }
        }
    }

    /** Builds the screen's view model from the app component and the link's arguments. */
    class ViewModelFactory(private val appComponent: AppComponent) {
        fun create(
            roomId: Long?,
            selectedPersonCount: Int?,
            selectedCheckIn: Date?,
            selectedCheckOut: Date?,
            utmSource: String?,
            sourceScreen: SourceScreen,
            safarmarketId: String?,
            utmMedium: String?,
            utmTerm: String?,
        ): RoomDetailV2ViewModel {
            val service = appComponent.getRetrofit().create(RoomPdpService::class.java)
            val repository = RoomDetailV2RepositoryImpl(service, ImageUrlProvider(appComponent.getAuthStore()))
            return RoomDetailV2ViewModel(
                GetRoomDetailUseCase(repository),
                appComponent.getEventTracker(),
                roomId,
                selectedPersonCount,
                selectedCheckIn,
                selectedCheckOut,
                utmSource,
                sourceScreen,
            )
        }
    }
}
