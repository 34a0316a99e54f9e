/*
 * Drives a room-management calendar screen by holding one AvailabilityState in a MutableStateFlow,
 * exposing it read-only as uiState, and replacing it with copy() after calendar loads, selection
 * taps and repository writes. On creation it starts the loads for room detail, calendar months,
 * room requests and late-checkout data, each in its own viewModelScope coroutine. The price,
 * discount and last-second edits follow one pattern: take the selected days that are not Booking,
 * put optimistic per-day values into overrides, clear the selection, call the repository, then
 * merge the answer into months on success or only drop the overrides on failure, emitting a
 * SaveProgress event either way. Each edit stops early while months are not loaded.
 */
package ir.cyvimex.roommanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar2.RoomManagementSavedArg
import app.calendar2.filterMonths
import app.calendar.CellPosition
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.repository2.RoomRepository
import app.repository2.SessionStore
import ir.cyvimex.roommanagement.AvailabilityState.SaveProgress
import ir.cyvimex.roommanagement.AvailabilityState.UiMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.DayEntity
import app.model.HostRoomDay
import app.model.DiscountEntity
import ir.cyvimex.remote.model.hostroom.requests.UserRequests
import app.calendar.selection.DiscreteCalendarSelection
import timber.log.Timber
import app.util.date.DateHelper

/**
 * The view model needs the repository for every load and write and the saved args for the room id
 * and the initial selection.
 */
class RoomManagementViewModel(
    internal val repository: RoomRepository,
    @JvmField internal val args: RoomManagementSavedArg,
    private val preferences: SessionStore,
) : ViewModel() {

    /**
     * This is the single source of truth for the screen. A missing saved selection starts as an
     * empty DiscreteCalendarSelection, so the selection calls below never see null.
     */
    internal val state = MutableStateFlow(AvailabilityState.create(
        roomId = args.navArg.roomId,
        title = args.navArg.title ?: "",
        imageUrl = args.navArg.imageUrl ?: "",
        selection = args.selection ?: DiscreteCalendarSelection(),
    ))
    val uiState: StateFlow<AvailabilityState> = state.asStateFlow()

    /**
     * These loads run in parallel and finish in any order. Each one writes only its own fields
     * through state.value.copy, so none of them depends on another having completed.
     */
    init {
        Timber.d("savedState: $args")
        fetchRoomDetail()
        fetchCalendar()
        fetchRoomRequests()
        viewModelScope.launch { fetchRoomDetailCoroutine() }
        viewModelScope.launch { fetchLateCheckoutConfigCoroutine() }
        viewModelScope.launch { fetchLateCheckoutPricesCoroutine() }
    }

    /**
     * Applies a discount percent to the selected non-booked days; a null percent removes their discounts.
     * Manual days keep their own discount while the request is pending.
     */
    fun changeSelectedDaysDiscounts(discountPercent: Int?) {
        // Selected items are resolved against the loaded months, so without months there is
        // nothing to edit. The method logs the current months type and returns without changing
        // state.
        val currentMonths = state.value.months.getOrNull()
        if (currentMonths == null) {
            Timber.w("unhandled situation in pricing: months are empty. roomId= ${args.navArg.roomId}, type=${state.value.months.simpleTypeName()}")
            return
        }
        // Booking days are dropped, so booked dates are neither overridden nor sent. Manual days
        // stay in the list, so their dates still go to the repository even though their pending
        // override keeps the old discount.
        val selectedDays = @Suppress("UNCHECKED_CAST") (state.value.selection.selectedItems(currentMonths) as List<DayEntity<HostRoomDay>>)
            .filter { it.data.blockedType != HostRoomDay.BlockedType.Booking }
        val mutableUpdatedDates = selectedDays.map { it.date }.toSet()
        val roomId = args.navArg.roomId
        // A null percent chooses the delete call. Any number, including 0, chooses the add call
        // with that percent.
        val actionFlow = if (discountPercent != null) {
            flow<Result2<DiscountEntity>> {
                emit(Result2.Loading())
                when (val result = repository.addDiscounts(roomId, discountPercent, ValueSpec.Discrete(mutableUpdatedDates))) {
                    is Result.Success -> emit(Result2.Ok(result.value))
                    is Result.Failure -> emit(Result2.Error(result.error))
                }
            }
        } else {
            flow<Result2<DiscountEntity>> {
                emit(Result2.Loading())
                when (val result = repository.deleteDiscounts(roomId, ValueSpec.Discrete(mutableUpdatedDates))) {
                    is Result.Success -> emit(Result2.Ok(result.value))
                    is Result.Failure -> emit(Result2.Error(result.error))
                }
            }
        }
        // The flow is cold and only starts when launchIn collects it. Because Loading is emitted
        // before the repository call, the optimistic state is in place before any network result
        // arrives.
        actionFlow.onEach { result ->
            when (result) {
                is Result2.Loading -> {
                    // Worked example with percent 15 and three selected days. A NotBlocked day is
                    // shown at 15, a Manual day with 10 stays at 10, and a Booking day was already
                    // filtered out. With a null percent, the non-Manual day is shown at 0.
                    state.value = state.value.copy(
                        selection = state.value.selection.cleared(),
                        overrides = state.value.overrides + selectedDays.associate {
                            with(it.data) {
                                it.date to copy(
                                    discountPercent = when {
                                        this.blockedType == HostRoomDay.BlockedType.Manual -> this.discountPercent
                                        else -> discountPercent ?: 0
                                    },
                                )
                            }
                        },
                        updateAppointment = ConsumableEvent(SaveProgress.Pending),
                        updateMessage = UiMessage.DiscountingMessage(Result2.Loading()),
                    )
                }
                is Result2.Ok -> {
                    // The returned discount is merged into currentMonths, which is the snapshot
                    // taken when the call started, not into whatever months holds now. The
                    // overrides are then dropped because months already carries the new values.
                    state.value = state.value.copy(
                        updateMessage = UiMessage.DiscountingMessage(Result2.Ok(result.data)),
                        months = Result2.Ok(filterMonths(currentMonths, discount = result.data)),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.Completed),
                        // A saved change closes the screen and refreshes the room list (the fragment's observer).
                        updateSucceeded = ConsumableEvent(Unit),
                    )
                }
                is Result2.Error -> {
                    // On failure, months stays untouched and the overrides are removed, so the
                    // calendar shows the values it had before the edit. The selection stays
                    // cleared from the Loading step.
                    state.value = state.value.copy(
                        updateMessage = UiMessage.DiscountingMessage(
                            Result2.Error(
                                result.error.toMessage(),
                                result.errorCode,
                            )
                        ),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    )
                }
                // The flows above never emit Empty; this branch only makes the when exhaustive.
                Result2.Empty -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Applies a last-second change to the selected non-booked days. Manual days keep their own last-second
     * while the request is pending.
     */
    fun changeSelectedDaysLastSecond(action: LastSecondAction) {
        val currentMonths = state.value.months.getOrNull()
        if (currentMonths == null) {
            Timber.w("unhandled situation in last-second: months are empty. roomId= ${args.navArg.roomId}, type=${state.value.months.simpleTypeName()}")
            return
        }
        val selectedDays = @Suppress("UNCHECKED_CAST") (state.value.selection.selectedItems(currentMonths) as List<DayEntity<HostRoomDay>>)
            .filter { it.data.blockedType != HostRoomDay.BlockedType.Booking }
        // Unlike the discount flow, the optimistic state is written synchronously, before the
        // coroutine starts, so it is visible as soon as this method returns.
        state.value = state.value.copy(
            updateAppointment = ConsumableEvent(SaveProgress.Pending),
            selection = state.value.selection.cleared(),
            overrides = state.value.overrides + selectedDays.associate {
                with(it.data) {
                    // Inside with(it.data), source and lastSecond are the day's own fields.
                    val newLastSecond = when (blockedType) {
                        HostRoomDay.BlockedType.Manual -> lastSecondRange
                        else -> when (action) {
                            LastSecondAction.Disabled -> null
                            is LastSecondAction.NewLastSecond -> HostRoomDay.LastSecondRange(action.discountPercent, action.startHour, 24)
                        }
                    }
                    it.date to copy(
                        lastSecondRange = newLastSecond,
                    )
                }
            },
            updateMessage = UiMessage.LastSecondMessage(Result2.Loading()),
        )
        // The selectedDays captured above are reused here, so the dates sent are exactly the ones
        // that received overrides.
        viewModelScope.launch {
            // Disabled goes to setAmenities with only the dates. NewLastSecond goes to setExtras
            // with the percent and a TimeOfDay of startHour:00.
            val result = when (action) {
                LastSecondAction.Disabled -> repository.setAmenities(
                    args.navArg.roomId,
                    selectedDays.map { it.date }.toSet()
                )
                is LastSecondAction.NewLastSecond -> repository.setExtras(
                    args.navArg.roomId,
                    action.discountPercent,
                    TimeOfDay(action.startHour, 0),
                    selectedDays.map { it.date }.toSet()
                )
            }
            when (result) {
                is Result.Success -> {
                    state.value = state.value.copy(
                        months = Result2.Ok(filterMonths(currentMonths, lastSecond = result.value)),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.Completed),
                        // A saved change closes the screen and refreshes the room list (the fragment's observer).
                        updateSucceeded = ConsumableEvent(Unit),
                        updateMessage = UiMessage.LastSecondMessage(Result2.Ok(result.value)),
                    )
                }
                is Result.Failure -> {
                    state.value = state.value.copy(
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                        updateMessage = UiMessage.LastSecondMessage(
                            Result2.Error(
                                result.error.toMessage(),
                                result.errorCode,
                            )
                        ),
                    )
                }
            }
        }
    }

    /**
     * Sets the price of the selected non-booked days; Manual days keep their own price while the request is pending.
     */
    suspend fun applySelectedDaysPrice(pricing: Double): Result<Boolean>
    {
        // This method is suspend and returns its outcome, so it runs in the caller's coroutine
        // instead of launching its own. Callers get Result.Success(true) or the repository's
        // failure.
        val months = state.value.months.getOrNull()
        if (months == null) {
            Timber.w("unhandled situation in pricing: months are empty. roomId= ${args.navArg.roomId}, type=${state.value.months.simpleTypeName()}")
            // Without loaded months it fails right away and leaves the state unchanged.
            return Result.Failure(AppError.MessageError(""))
        }
        val selectedDays = @Suppress("UNCHECKED_CAST") (state.value.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>)
            .filter { it.data.blockedType != HostRoomDay.BlockedType.Booking }
        // Manual days keep their current price in the override, and every other selected day shows
        // the new pricing value until the answer arrives.
        state.value = state.value.copy(
            overrides = state.value.overrides + selectedDays.associate {
                with(it.data) {
                    it.date to copy(
                        price = if (this.blockedType == HostRoomDay.BlockedType.Manual) this.price else pricing,
                    )
                }
            },
            selection = state.value.selection.cleared(),
            updateMessage = UiMessage.PricingMessage(Result2.Loading()),
            updateAppointment = ConsumableEvent(SaveProgress.Pending),
        )
        return when (val result = repository.setFees(args.navArg.roomId, pricing, selectedDays.map { it.date }.toSet())) {
            is Result.Success -> {
                // The daily prices from the response are merged into the months snapshot read at
                // the start of the call.
                val updatedMonth = filterMonths(months, dailyPrices = result.value)
                state.value = state.value.copy(
                    months = Result2.Ok(updatedMonth),
                    updateAppointment = ConsumableEvent(SaveProgress.Completed),
                    // A saved change closes the screen and refreshes the room list (the fragment's observer).
                    updateSucceeded = ConsumableEvent(Unit),
                    updateMessage = UiMessage.PricingMessage(Result2.Ok(result.value)),
                    overrides = emptyMap(),
                )
                Result.Success(true)
            }
            is Result.Failure -> {
                // The repository error is both shown through updateMessage and returned to the
                // caller unchanged.
                state.value = state.value.copy(
                    updateMessage = UiMessage.PricingMessage(
                        Result2.Error(
                            result.error.toMessage(), result.errorCode
                        )
                    ),
                    updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    overrides = emptyMap()
                )
                Result.Failure(result.error)
            }
        }
    }

    /** The guide was dismissed: its selection and pending overrides go, as when it finishes. */
    fun onShowcaseDismissed() = clearPriceOverrides()

    /** Clears the selection and any pending day overrides. */
    fun clearPriceOverrides() {
        val update = state.value
        state.value = update.copy(
            selection = update.selection.cleared(),
            overrides = emptyMap(),
        )
    }

    /**
     * Toggles a day in the selection and focuses it when it is selected and blocked or has a last-second.
     */
    fun toggleDaySelection(pack: CellPosition) {
        // The packed cell value is the selection key, so toggling the same cell twice restores the
        // previous selection.
        val toggledSelection = state.value.selection.toggle(pack.packed)
        val isSelected = toggledSelection.isSelected(pack.packed)
        // The overridden day takes precedence over the loaded one, so a pending edit already
        // counts toward focus. When months are not loaded the check yields false, and setFocus
        // becomes null, clearing any earlier focus.
        val hasFocus = isSelected
            && state.value.months.getOrNull()?.get(pack.monthIndex)?.days?.get(pack.dayIndex)?.let { day ->
                (state.value.overrides[day.date] ?: day.data).run {
                    blockedType != HostRoomDay.BlockedType.NotBlocked || lastSecondRange != null
                }
            } == true
        state.value = state.value.copy(
            selection = toggledSelection,
            setFocus = if (hasFocus) pack else null,
        )
    }

    /**
     * Requests current calendar
     */
    fun fetchCalendar() {
        // Months switch to Loading first, so any edit started while the reload runs stops at its
        // null-months check.
        viewModelScope.launch {
            state.value = state.value.copy(
                months = Result2.Loading(),
            )
            // The requested range runs from today's firstDayOfMonth to the lastDayOfMonth of
            // today's nextYear. The repository's success value is stored directly as the months.
            val minStayFromDate = DateHelper.today().firstDayOfMonth().date
            val minStayToDate = DateHelper.today().nextYear().lastDayOfMonth().date
            when (val result = repository.setMinStay(args.navArg.roomId, minStayFromDate, minStayToDate)) {
                is Result.Failure -> {
                    state.value = state.value.copy(
                        months = Result2.Error(
                            result.error.toMessage(),
                            1
                        )
                    )
                }

                is Result.Success -> {
                    state.value = state.value.copy(
                        months = Result2.Ok((result.value))
                    )
                }
            }
        }
    }

    /*
     * The room detail is fetched by fetchRoomDetailCoroutine (FetchRoomDetailCoroutine.kt), an
     * extension of this view model that updates the state itself; so are the two below.
     */

    private suspend fun fetchLateCheckoutConfigCoroutine() {
        // The extension call writes lateCheckoutConfig itself. The error check must come after it
        // to see that result, and an error is only logged, not surfaced to the UI.
        getLateCheckoutConfigCoroutine()
        (state.value.lateCheckoutConfig as? Result2.Error)?.let { result ->
            Timber.e("failed to fetch late_checkout config: ${result.error}")
        }
    }

    /**
     * The extension fills lateCheckoutPrices, and a failure is only logged together with the room
     * id.
     */
    private suspend fun fetchLateCheckoutPricesCoroutine() {
        getLateCheckoutPricesCoroutine()
        (state.value.lateCheckoutPrices as? Result2.Error)?.let { result ->
            Timber.e("cannot fetch late_checkout priceInfo of room:${args.navArg.roomId}: ${result.error}")
        }
    }

    /**
     * This is a public entry point for reloading the room detail. It launches the same extension
     * that init also starts directly.
     */
    fun fetchRoomDetail()
    {
        Timber.d("fetchRoomDetail roomId: ${args.navArg.roomId} ")
        viewModelScope.launch {
            fetchRoomDetailCoroutine()
        }
    }

    /**
     * On failure, the existing requests value is kept and nothing is shown to the user.
     */
    fun fetchRoomRequests() {
        viewModelScope.launch {
            when (val result = repository.getRoom(args.navArg.roomId)) {
                is Result.Success ->
                    state.value = state.value.copy(requests = result.value)
                is Result.Failure ->
                    Timber.w("ignored host-room requests for roomId=${args.navArg.roomId}")
            }
        }
    }

    /**
     * The message goes into updateMessage, the same slot the edit flows use, so it replaces any
     * pending edit message.
     */
    fun showError(message: String) {
        state.value = state.value.copy(
            updateMessage = UiMessage.ActionErrorMessage(message)
        )
    }

    /**
     * Pending is emitted before the coroutine starts. If the item has no requestId, progress is
     * reset to NoProgress and no call is made.
     */
    fun cancelUserRequest(roomRequest: UserRequests.Item)
    {
        state.value = state.value.copy(updateAppointment = ConsumableEvent(SaveProgress.Pending))
        viewModelScope.launch {
            val requestId = roomRequest.requestId ?: run {
                state.value = state.value.copy(updateAppointment = ConsumableEvent(SaveProgress.NoProgress))
                return@launch
            }
            when (val result = repository.getRoomStatus(requestId)) {
                is Result.Success -> {
                    // On success, only the request with the matching id is removed. A null
                    // requests list stays null.
                    state.value = state.value.run {
                        copy(
                                updateAppointment = ConsumableEvent(SaveProgress.Completed),
                                requests = this.requests
                                    ?.filter { it.requestId != requestId }
                            )
                    }
                }
                is Result.Failure -> {
                    // Failures go to errorMessage as a one-shot event, not to updateMessage.
                    state.value = state.value.copy(
                        errorMessage = ConsumableEvent(result.error.toMessage()),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    )
                }
            }
        }
    }

    /**
     * The factory takes only the saved args, so its implementation has to supply the repository
     * and the session store.
     */
    interface Factory {
        fun create(args: RoomManagementSavedArg): RoomManagementViewModel
    }

    /**
     * The action that changeSelectedDaysLastSecond applies. Disabled removes last-second from the
     * days, and NewLastSecond carries the percent and start hour used for both the optimistic
     * range and the request.
     */
    sealed class LastSecondAction {
        object Disabled: LastSecondAction()
        data class NewLastSecond(
            val discountPercent: Int,
            val startHour: Int,
        ): LastSecondAction()
    }
}
