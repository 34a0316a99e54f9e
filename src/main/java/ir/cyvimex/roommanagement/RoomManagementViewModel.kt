package ir.cyvimex.roommanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar2.RoomManagementSavedArg
import availability.filterMonths
import calendar.CellPosition
import app.common.result.AppError
import app.common.result.ConsumableEvent
import common.Result
import app.common.result.Result2
import app.common.result.TimeOfDay
import common.ValidationErrorMessages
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
import model.DayPricing
import model.DayPricing.Source
import app.model.DiscountEntity
import model.RoomRequest
import app.calendar.selection.DiscreteCalendarSelection
import timber.log.Timber
import app.util.date.DateHelper

class RoomManagementViewModel(
    private val repository: RoomRepository,
    private val args: RoomManagementSavedArg,
    private val preferences: SessionStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AvailabilityState.create(
        roomId = args.navArg.roomId,
        title = args.navArg.title ?: "",
        imageUrl = args.navArg.imageUrl ?: "",
        selection = args.selection ?: DiscreteCalendarSelection(0),
    ))
    val uiState: StateFlow<AvailabilityState> = _uiState.asStateFlow()

    init {
        Timber.d("savedState: $args")
        fetchRoomDetail()
        fetchCalendar()
        fetchRoomRequests()
        viewModelScope.launch { fetchRoomDetailCoroutine() }
        viewModelScope.launch { fetchLanroLioConfigCoroutine() }
        viewModelScope.launch { fetchLanroLioPricesCoroutine() }
    }

    /**
     * Applies a discount percent to the selected non-booked days; a null percent removes their discounts.
     * Manual days keep their own discount while the request is pending.
     */
    fun changeSelectedDaysDiscounts(discountPercent: Int?) {
        val currentMonths = _uiState.value.months.getOrNull()
        if (currentMonths == null) {
            Timber.w("unhandled situation in pricing: months are empty. roomId= ${args.navArg.roomId}, type=${_uiState.value.months.simpleTypeName()}")
            return
        }
        // Booking days are never sent or overridden. The date set drops duplicates, so each day is
        // sent at most once.
        val selectedDays = _uiState.value.selection.selectedItems(currentMonths)
            .filter { it.info.source != Source.Booking }
        val mutableUpdatedDates = selectedDays.map { it.date }.toSet()
        val roomId = args.navArg.roomId
        // A non-null percent adds discounts and a null percent deletes them. Both paths emit
        // Loading first, so the optimistic state below is applied before the repository call
        // returns.
        val actionFlow = if (discountPercent != null) {
            flow<Result2<DiscountEntity>> {
                emit(Result2.Loading())
                when (val result = repository.addDiscounts(roomId, discountPercent, mutableUpdatedDates)) {
                    is Result.Success -> emit(Result2.Ok(result.value))
                    is Result.Failure -> emit(Result2.Error(result.error, result.code))
                }
            }
        } else {
            flow<Result2<DiscountEntity>> {
                emit(Result2.Loading())
                when (val result = repository.deleteDiscounts(roomId, mutableUpdatedDates)) {
                    is Result.Success -> emit(Result2.Ok(result.value))
                    is Result.Failure -> emit(Result2.Error(result.error, result.code))
                }
            }
        }
        // The flow runs only once it is collected in viewModelScope. Nothing happens until
        // launchIn subscribes.
        actionFlow.onEach { state ->
            when (state) {
                is Result2.Loading -> {
                    _uiState.value = _uiState.value.copy(
                        selection = _uiState.value.selection.cleared(),
                        overrides = selectedDays.associate {
                            with(it.info) {
                                it.date to copy(
                                    discountPercent = when {
                                        this.source == Source.Manual -> this.discountPercent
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
                    _uiState.value = _uiState.value.copy(
                        updateMessage = UiMessage.DiscountingMessage(Result2.Ok(state.data)),
                        months = Result2.Ok(filterMonths(currentMonths, updatedDiscounts = state.data)),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.Completed),
                    )
                }
                is Result2.Error -> {
                    _uiState.value = _uiState.value.copy(
                        updateMessage = UiMessage.DiscountingMessage(
                            Result2.Error(
                                ValidationErrorMessages.toMessage(state.error),
                                state.code,
                            )
                        ),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    )
                }
                // The flows above never emit Idle; this branch only makes the when exhaustive.
                Result2.Idle -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Applies a last-second change to the selected non-booked days. Manual days keep their own last-second
     * while the request is pending.
     */
    fun changeSelectedDaysLastSecond(action: LastSecondAction) {
        val currentMonths = _uiState.value.months.getOrNull()
        if (currentMonths == null) {
            Timber.w("unhandled situation in last-second: months are empty. roomId= ${args.navArg.roomId}, type=${_uiState.value.months.simpleTypeName()}")
            return
        }
        val selectedDays = _uiState.value.selection.selectedItems(currentMonths)
            .filter { it.info.source != Source.Booking }
        // Unlike the discount path, the pending state is set synchronously here, before the
        // coroutine starts.
        _uiState.value = _uiState.value.copy(
            updateAppointment = ConsumableEvent(SaveProgress.Pending),
            selection = _uiState.value.selection.cleared(),
            overrides = selectedDays.associate {
                with(it.info) {
                    // Inside with(it.info), source and lastSecond are the day's own fields.
                    val newLastSecond = when (source) {
                        Source.Manual -> lastSecond
                        else -> when (action) {
                            LastSecondAction.Disabled -> null
                            is LastSecondAction.NewLastSecond -> DayPricing.LastSecond(action.discountPercent, action.startHour, 24)
                        }
                    }
                    it.date to copy(
                        lastSecond = newLastSecond,
                    )
                }
            },
            updateMessage = UiMessage.LastSecondMessage(Result2.Loading()),
        )
        viewModelScope.launch {
            val result = when (action) {
                // Disabled goes to setAmenities and a new value goes to setExtras. Both receive
                // the same non-booked date set.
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
                    _uiState.value = _uiState.value.copy(
                        months = Result2.Ok(filterMonths(currentMonths, updatedLastSeconds = result.value)),
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.Completed),
                        updateMessage = UiMessage.LastSecondMessage(Result2.Ok(result.value)),
                    )
                }
                is Result.Failure -> {
                    _uiState.value = _uiState.value.copy(
                        overrides = emptyMap(),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                        updateMessage = UiMessage.LastSecondMessage(
                            Result2.Error(
                                ValidationErrorMessages.toMessage(result.error),
                                result.code,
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
    suspend fun applySelectedDaysPrice(pricing: Double): Result<Boolean, AppError>
    {
        val months = _uiState.value.months.getOrNull()
        if (months == null) {
            Timber.w("unhandled situation in pricing: months are empty. roomId= ${args.navArg.roomId}, type=${_uiState.value.months.simpleTypeName()}")
            // No request is made and the state is left untouched when months are not loaded.
            return Result.Failure(AppError.MessageError(""))
        }
        val selectedDays = _uiState.value.selection.selectedItems(months)
            .filter { it.info.source != Source.Booking }
        // The selection is cleared and overrides are applied before the suspend call, so callers
        // see the pending state while it runs.
        _uiState.value = _uiState.value.copy(
            overrides = selectedDays.associate {
                with(it.info) {
                    it.date to copy(
                        price = if (this.source == Source.Manual) this.price else pricing,
                    )
                }
            },
            selection = _uiState.value.selection.cleared(),
            updateMessage = UiMessage.PricingMessage(Result2.Loading()),
            updateAppointment = ConsumableEvent(SaveProgress.Pending),
        )
        // Returns Success(true) once the fees are saved. On failure the repository error is
        // returned unchanged, in addition to the message set in the state.
        return when (val result = repository.setFees(args.navArg.roomId, pricing, selectedDays.map { it.date }.toSet())) {
            is Result.Success -> {
                val updatedMonth = filterMonths(months, updatedPrices = result.value)
                _uiState.value = _uiState.value.copy(
                    months = Result2.Ok(updatedMonth),
                    updateAppointment = ConsumableEvent(SaveProgress.Completed),
                    updateMessage = UiMessage.PricingMessage(Result2.Ok(result.value)),
                    overrides = emptyMap(),
                )
                Result.Success(true)
            }
            is Result.Failure -> {
                _uiState.value = _uiState.value.copy(
                    updateMessage = UiMessage.PricingMessage(
                        Result2.Error(
                            ValidationErrorMessages.toMessage(result.error), result.code
                        )
                    ),
                    updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    overrides = emptyMap()
                )
                Result.Failure(result.error)
            }
        }
    }

    /** Clears the selection and any pending day overrides. */
    fun clearPriceOverrides() {
        val update = _uiState.value
        _uiState.value = update.copy(
            selection = update.selection.cleared(),
            overrides = emptyMap(),
        )
    }

    /**
     * Toggles a day in the selection and focuses it when it is selected and blocked or has a last-second.
     */
    fun toggleDaySelection(pack: CellPosition) {
        val toggledSelection = _uiState.value.selection.toggle(pack)
        val isSelected = toggledSelection.isSelected(pack)
        // The == true turns every null in the chain into no focus: months not loaded, or a month
        // or day index out of range.
        val hasFocus = isSelected
            && _uiState.value.months.getOrNull()?.get(pack.monthIndex)?.days?.get(pack.dayIndex)?.let { day ->
                (_uiState.value.overrides[day.date] ?: day.info).run {
                    isBlocked() || lastSecond != null
                }
            } == true
        _uiState.value = _uiState.value.copy(
            selection = toggledSelection,
            setFocus = if (hasFocus) pack else null,
        )
    }

    /**
     * Requests current calendar
     */
    fun fetchCalendar() {
        viewModelScope.launch {
            // Months go back to Loading on every call, so the calendar shows loading even when
            // data was already present.
            _uiState.value = _uiState.value.copy(
                months = Result2.Loading(),
            )
            // The requested range runs from the first day of the current month to the last day of
            // the month one year ahead. For example, from mid-March it covers March 1 through
            // March 31 of the next year.
            val minStayFromDate = DateHelper.today().firstDayOfMonth().date
            val minStayToDate = DateHelper.today().nextYear().lastDayOfMonth().date
            when (val result = repository.setMinStay(args.navArg.roomId, minStayFromDate, minStayToDate)) {
                is Result.Failure -> {
                    _uiState.value = _uiState.value.copy(
                        months = Result2.Error(
                            ValidationErrorMessages.toMessage(result.error),
                            1
                        )
                    )
                }

                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        months = Result2.Ok((result.value))
                    )
                }
            }
        }
    }

    /**
     * The work runs in FetchRoomDetailCoroutine with this view model passed in, so it can update
     * the state itself.
     */
    private suspend fun fetchRoomDetailCoroutine()
    {
        FetchRoomDetailCoroutine(vm = this).getOrHandleIn(viewModelScope)
    }

    private suspend fun fetchLanroLioConfigCoroutine() {
        GetLanroLioConfigCoroutine(repository).handleIn(viewModelScope) { result ->
            if (result.error != null) {
                Timber.e("failed to fetch late_checkout config: ${result.error}")
            } else {
                _uiState.value = _uiState.value.copy(
                    lanroLioConfig = result.config
                )
            }
        }
    }

    private suspend fun fetchLanroLioPricesCoroutine() {
        GetLanroLioPricesCoroutine(repository).handleIn(viewModelScope) { result ->
            when (result) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    Timber.e("cannot fetch late_checkout priceInfo of room:${args.navArg.roomId}: ${result.error}")
                }
            }
        }
    }

    fun fetchRoomDetail()
    {
        Timber.d("fetchRoomDetail roomId: ${args.navArg.roomId} ")
        viewModelScope.launch {
            fetchRoomDetailCoroutine()
        }
    }

    fun fetchRoomRequests() {
        viewModelScope.launch {
            when (val result = repository.getRoom(args.navArg.roomId)) {
                is Result.Success ->
                    _uiState.value = _uiState.value.copy(requests = result.value)
                is Result.Failure ->
                    Timber.w("ignored host-room requests for roomId=${args.navArg.roomId}")
            }
        }
    }

    fun showError(message: String) {
        _uiState.value = _uiState.value.copy(
            updateMessage = UiMessage.ActionErrorMessage(message)
        )
    }

    fun cancelUserRequest(roomRequest: RoomRequest)
    {
        // Pending is set before the coroutine launches, so the progress shows at once.
        _uiState.value = _uiState.value.copy(updateAppointment = ConsumableEvent(SaveProgress.Pending))
        viewModelScope.launch {
            val requestId = roomRequest.id
            when (val result = repository.getRoomStatus(requestId)) {
                is Result.Success -> {
                    _uiState.value = _uiState.value.run {
                        copy(
                                updateAppointment = ConsumableEvent(SaveProgress.Completed),
                                requests = this.requests
                                    ?.filter { it.id != requestId }
                            )
                    }
                }
                is Result.Failure -> {
                    // A failure keeps the request in the list and reports the error through the
                    // one-shot errorMessage event.
                    _uiState.value = _uiState.value.copy(
                        errorMessage = ConsumableEvent(ValidationErrorMessages.toMessage(result.error)),
                        updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
                    )
                }
            }
        }
    }

    interface Factory {
        fun create(args: RoomManagementSavedArg): RoomManagementViewModel
    }

    sealed class LastSecondAction {
        object Disabled: LastSecondAction()
        data class NewLastSecond(
            val discountPercent: Int,
            val startHour: Int,
        ): LastSecondAction()
    }
}
