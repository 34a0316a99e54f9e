package roomdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.calendar.CellPosition
import app.calendar.cell.BookingValidator
import app.calendar.selection.RangeCalendarSelection
import app.common.result.AppError
import app.common.text.toPersianDigits
import app.model.DayPriceEntity
import app.model.SimilarRoomsEntity
import app.model.pdp.PdpSection
import app.common.result.Result
import app.common.result.Result2
import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository
import app.network.UserInfoProvider
import app.roomdetail.FavoriteRoomsSource
import app.roomdetail.GetRoomAttributesUseCase
import app.roomdetail.GetFavoriteRoomsUseCase
import app.roomdetail.GetHostOtherRoomsUseCase
import app.roomdetail.GetRoomCalendarInfoUseCase
import app.roomdetail.GetRoomCommentsUseCase
import app.roomdetail.GetRoomDetailUseCase
import app.roomdetail.GetRoomPointsUseCase
import app.roomdetail.GetSimilarRoomsUseCase
import app.roomdetail.repository.RoomDetailV2RepositoryImpl
import image.url.ImageUrlProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation2.SourceScreen
import roomdetail.network.RoomPdpService
import app.model.MonthEntity
import java.util.Date

/**
 * The room detail screen's state: loads the room's page on creation (and on retry) with its
 * calendar, similar rooms, attributes, favourite mark, comments, points and the host's other
 * rooms; keeps the picked dates and toggles the room's favourite mark. One-off commands go out on
 * [eventFlow].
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
    val preferencesRepository: UserInfoProvider,
) : ViewModel() {
    val state = MutableStateFlow(RoomDetailV2State())
    /** The same state flow under the names the loads use. */
    val stateFlow: MutableStateFlow<RoomDetailV2State> get() = state
    val mutableStateFlow: MutableStateFlow<RoomDetailV2State> get() = state
    /** The holder of [stateFlow] that the host fragment reads. */
    val stateHolder: RoomDetailV2ViewModel get() = this

    val eventChannel = Channel<RoomDetailV2Event>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    // The page's other loads, on the app's repositories.
    val getRoomPointsUseCase = GetRoomPointsUseCase(favoriteRepository)
    val getRoomCommentsUseCase = GetRoomCommentsUseCase(favoriteRepository)
    val getHostOtherRoomsUseCase = GetHostOtherRoomsUseCase(favoriteRepository)
    val getRoomCalendarInfoUseCase = GetRoomCalendarInfoUseCase(favoriteRepository)
    val getSimilarRoomsUseCase = GetSimilarRoomsUseCase(favoriteRepository)
    val getFavoriteRoomsUseCase = GetFavoriteRoomsUseCase(FavoriteRoomsSource(favoriteRepository))
    val getRoomAttributesUseCase = GetRoomAttributesUseCase(getRoomDetailUseCase.repository)

    init {
        loadRoomDetail()
        roomId?.let { id ->
            viewModelScope.launch { RoomDetailLoader(this@RoomDetailV2ViewModel, id)() }
            viewModelScope.launch { RoomCalendarJob(this@RoomDetailV2ViewModel, id, startDate, endDate)() }
            viewModelScope.launch { GetSimilarRoomsAction(this@RoomDetailV2ViewModel, id, selectedPersonCount, startDate, endDate)() }
            viewModelScope.launch { RoomAttributesJob(this@RoomDetailV2ViewModel, id)() }
        }
        viewModelScope.launch { MapTypeJob(this@RoomDetailV2ViewModel)() }
    }

    /** Loads the room's page; a missing room id leaves the state as it is. */
    fun loadRoomDetail() {
        val id = roomId ?: return
        state.value = state.value.copy(roomDetail = Result2.Loading())
        viewModelScope.launch(block = GetRoomDetailContinuation(this, id))
    }

    /** Loads the other rooms of the host [hostId] for the [section] that lists them. */
    suspend fun getHostOtherRooms(hostId: Long, section: PdpSection) = HostOtherRoomsJob(this, hostId, section)()

    /** Loads the room's first comments. */
    suspend fun getAllRoomComment(roomId: Long) = RoomCommentsJob(this, roomId)()

    /** Loads the host's other rooms again (the host card's rooms click). */
    suspend fun loadHostRooms() {
        val section = state.value.roomDetail.asOk()?.data?.pdpSections?.find { it.sectionType == "HostOtherRooms" } ?: return
        val hostId = state.value.hostFullProfile?.profile?.hostId ?: return
        getHostOtherRooms(hostId, section)
    }

    /** Loads the similar rooms again after a failure. */
    fun retrySimilarRooms() {
        val id = roomId ?: return
        viewModelScope.launch { GetSimilarRoomsAction(this@RoomDetailV2ViewModel, id, selectedPersonCount, selectedStart(), selectedEnd())() }
    }

    /** Toggles a similar room's favourite mark and shows the new mark in the list. */
    fun onSimilarRoomFavoriteClick(id: Long) {
        viewModelScope.launch {
            when (val result = favoriteRepository.toggleFavorite(id)) {
                is Result.Success -> {
                    val similar = state.value.similarRooms.asOk()?.data ?: return@launch
                    val rooms = similar.rooms.map { if (it.id == id) it.copy(isFavorite = result.value) else it }
                    state.value = state.value.copy(similarRooms = Result2.Ok(SimilarRoomsEntity(similar.viewAllLink, rooms)))
                }
                is Result.Failure -> if (result.error.isLoginRequired()) eventChannel.send(RoomDetailV2Event.LoginRequired)
            }
        }
    }

    /** Records that the room's page was opened. */
    fun trackRoomOpened(roomId: Long) {
        AnalyticsTracker.track("room_detail_opened", mapOf("roomId" to roomId))
    }

    /** One action of the screen. */
    internal fun onEvent(event: RoomDetailEvent) {
        when (event) {
            is RoomDetailEvent.SelectDayInCalendar -> onDaySelected(event.dayIndices)
            is RoomDetailEvent.OnTabItemClick -> {
                selectTab(event.tabItem.sectionType)
                scrollToSectionType(event.tabItem.sectionType)
            }
            is RoomDetailEvent.ScrollToSection -> scrollToSectionType(event.section.name)
            is RoomDetailEvent.UpdateSelectedTabItemBasedOnListScrollState -> selectTab(event.sectionType)
            is RoomDetailEvent.AddRoomToFavorites -> event.roomId?.let { onFavoriteClick(it) }
            is RoomDetailEvent.SelectToday -> onCheckInToggled(event.isChecked)
            RoomDetailEvent.ClearCalendarSelection -> clearDateSelection()
            RoomDetailEvent.LoadRoomDetail, RoomDetailEvent.Refresh -> loadRoomDetail()
            RoomDetailEvent.NavigateBack -> viewModelScope.launch { eventChannel.send(RoomDetailV2Event.NavigateBack) }
            RoomDetailEvent.RemoveRoomFromFavorites -> roomId?.let { onFavoriteClick(it) }
            RoomDetailEvent.Reserve -> viewModelScope.launch { eventChannel.send(RoomDetailV2Event.NavigateToBookingPreview) }
            is RoomDetailEvent.ScrollToSectionWithItemIndex ->
                viewModelScope.launch { animateScrollToItemContinuation(event.itemIndex) }
        }
    }

    // Marks the tab of the section type as selected, if there is one.
    private fun selectTab(sectionType: String) {
        val tabs = state.value.topTabs
        if (tabs.none { it.sectionType == sectionType }) return
        state.value = state.value.copy(topTabs = tabs.map { it.withSelectedState(it.sectionType == sectionType) })
    }

    // Scrolls the list to the section of the type; a type that the room lacks does nothing.
    private fun scrollToSectionType(sectionType: String) {
        val index = state.value.roomDetail.asOk()?.data?.pdpSections?.indexOfFirst { it.sectionType == sectionType } ?: -1
        if (index >= 0) viewModelScope.launch { animateScrollToItemContinuation(index) }
    }

    /**
     * A tap on a calendar day. The first tap picks the arrival, the second the departure. As the
     * calendar's cells do (isDayClickable), a day without data, a blocked arrival or a departure
     * past a blocked night is refused and the selection stays; a stay outside the arrival day's
     * allowed nights is refused with the booking's message as the state's error.
     */
    fun onDaySelected(cell: CellPosition) {
        val months = state.value.calendarData.asOk()?.data ?: return
        val day = months.getOrNull(cell.monthIndex)?.days?.getOrNull(cell.dayIndex) ?: return
        if (day.data === DayPriceEntity.DEFAULT) return
        val next = state.value.dateSelection.toggle(cell.packed)
        val start = next.rangeStart()
        val end = next.rangeEnd()
        if (start != null && end != null) {
            var nights = 0
            for (monthIndex in start.monthIndex..end.monthIndex) {
                val days = months[monthIndex].days
                val from = if (monthIndex == start.monthIndex) start.dayIndex else 0
                val to = if (monthIndex == end.monthIndex) end.dayIndex - 1 else days.size - 1
                for (dayIndex in from..to) {
                    val data = days[dayIndex].data
                    if (data === DayPriceEntity.DEFAULT || data.isBlocked) return
                    nights++
                }
            }
            val allowed = months[start.monthIndex].days[start.dayIndex].data.allowedRange
            if (!allowed.contains(nights)) {
                val message = if (nights < allowed.first) "حداقل رزرو در زمان انتخابی ${allowed.first} شب است"
                else "در زمان انتخابی میزان اقامت باید بین ${allowed.first} تا ${allowed.last} شب باشد"
                state.value = state.value.copy(error = app.common.result.ConsumableEvent(AppError.MessageError(message.toPersianDigits())))
                return
            }
        } else if (start != null && day.data.isBlocked) {
            return
        }
        state.value = state.value.copy(dateSelection = next)
    }

    /** The "from today" check: on picks today's (or, when today is taken, the first free) day as arrival. */
    fun onCheckInToggled(checked: Boolean) {
        val months = state.value.calendarData.asOk()?.data ?: return
        if (!checked) {
            clearDateSelection()
            return
        }
        val (today, _) = BookingValidator.defaultCheckInCells(months)
        state.value = state.value.copy(dateSelection = RangeCalendarSelection().toggle(today.packed))
    }

    /** Clears the picked dates. */
    fun clearDateSelection() {
        state.value = state.value.copy(dateSelection = RangeCalendarSelection())
    }

    // The picked arrival and departure dates, when both are picked.
    private fun selectedStart(): Date? = selectedRange()?.start
    private fun selectedEnd(): Date? = selectedRange()?.endInclusive
    private fun selectedRange(): ClosedRange<Date>? {
        val months = state.value.calendarData.asOk()?.data ?: return null
        return BookingValidator.resolveSelectedRange(state.value.dateSelection, months)
    }

    /** Toggles the room's favourite mark; without a sign-in it asks for one. */
    fun onFavoriteClick(roomId: Long) {
        viewModelScope.launch {
            when (val result = favoriteRepository.toggleFavorite(roomId)) {
                is Result.Success -> state.value = state.value.copy(isRoomFavorite = result.value)
                is Result.Failure -> {
                    val error = result.error
                    if (error.isLoginRequired()) {
                        eventChannel.send(RoomDetailV2Event.LoginRequired)
                    } else {
                        state.value = state.value.copy(error = app.common.result.ConsumableEvent(error))
                    }
                }
            }
        }
    }

    private fun AppError.isLoginRequired() = this is AppError.MessageCodeError && code == 1205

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
                appComponent.getNavigator(),
            )
        }
    }
}
