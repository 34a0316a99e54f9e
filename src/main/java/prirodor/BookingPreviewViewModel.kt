/*
 * Backs a booking preview screen by holding one MutableStateFlow of BookingPreviewState that init,
 * the event handlers and the network results all update by copy. The constructor starts loading
 * the guests, cancellation policy, a one-year price calendar and the room. A debounced pipeline
 * reloads the invoice preview when the dates, guests, late checkout flag or final price change. A
 * public state flow fetches late checkout info on demand. Events from onEvent run in their own
 * coroutines. Submitting builds a booking body, stores the outcome and sends navigation or error
 * events through a channel.
 */
package prirodor

import app.analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking3.BookingPreviewArg
import app.booking3.toAnalyticsMap
import booking3.CreateOrUpdateBookingBody
import booking3.GuestBody
import calendar.isDaySelectable
import calendarindex.findTodayAndYesterdayIndexes
import app.common.result.AppError
import app.common.result.Money
import app.common.result.Result
import app.common.result.Result2
import app.util.date.DateHelper
import app.di.FormatUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.UserInfoProvider
import app.repository2.ListingRepository2
import app.repository2.SessionStore
import app.calendar.selection.RangeCalendarSelection
import usecase.CreateOrUpdateBookingUseCase
import usecase.GetBookingPreviewUseCase
import usecase.GetRoomLateCheckoutInfoUseCase
import usecase.GetRoomPricesUseCase
import usecase.GetUserAddedGuestsUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

/**
 * ViewModel for the Booking Preview screen.
 *
 * It loads the room, its calendar and the late checkout info, keeps the preview
 * prices in sync with the selected dates and guests, handles the UI events and
 * creates or updates the booking.
 */
class BookingPreviewViewModel(
    private val getUserAddedGuests: GetUserAddedGuestsUseCase,
    private val getRoomPrices: GetRoomPricesUseCase,
    private val getBookingPreviewUseCase: GetBookingPreviewUseCase,
    private val getRoomLateCheckoutInfo: GetRoomLateCheckoutInfoUseCase,
    private val createOrUpdateBookingUseCase: CreateOrUpdateBookingUseCase,
    private val userInfoProvider: UserInfoProvider,
    private val tracker: AnalyticsTracker,
    private val preferencesRepository: SessionStore,
    private val roomsRepository: ListingRepository2,
    private val bookingArgs: BookingPreviewArg?,
) : ViewModel() {
    /**
     * Holds the pending preview price load so that a newer distinct state can cancel it before its
     * request starts.
     */
    private var stateJob: Job? = null

    /**
     * Default Channel() has no buffer, so send suspends until the screen receives the event. With
     * receiveAsFlow each event goes to only one collector.
     */
    internal val refreshEvents = Channel<BookingPreviewEvent>()
    /**
     * One-shot events such as errors and navigation, kept apart from the state so they are not
     * replayed.
     */
    val refreshes = refreshEvents.receiveAsFlow()
    /**
     * The single writable source of truth; every change in this class replaces the value with a
     * copy, so collectors see whole snapshots.
     */
    private val state: MutableStateFlow<BookingPreviewState> = MutableStateFlow(
        BookingPreviewState(
            -1L,
            null,
            null,
            0,
            0,
            "",
            "",
            "",
            0,
            0,
            0,
            0,
            0,
            false,
            false,
            "",
            "",
            false,
            false,
            0,
            RangeCalendarSelection(),
            Result2.Empty,
            emptyList(),
            null,
            Result2.Empty,
            Result2.Empty,
            Result2.Empty,
            null,
            null
        )
    )

    // Loads the late checkout info once it is available and not loaded yet.
    val bookingPreviewState: StateFlow<BookingPreviewState> =
        state.onEach { current ->
            if (!current.checkOutDayHasLateCheckout || current.roomLateCheckoutInfo is Result2.Ok ||
                current.roomLateCheckoutInfo is Result2.Error
            ) {
                // Skipped when the check-out day has no late checkout, or the info has already
                // resolved to Ok or Error; an Empty value with the flag set triggers a fetch.
                return@onEach
            }
            // This runs only while bookingPreviewState has a collector, and stops 3 s after the
            // last one leaves. Setting state here re-emits into this same onEach, which then
            // returns early once the info is Ok or Error.
            when (val result = getRoomLateCheckoutInfo(current.roomId)) {
                is Result.Success -> {
                    // The info is stored before the hours count is set, so the early return above
                    // already holds when the second write re-emits.
                    state.value = state.value.copy(roomLateCheckoutInfo = Result2.Ok(result.value))
                    // Starts the requested hours at the room's minimum; later
                    // ChangeLateCheckoutHoursCount events overwrite it.
                    updateLateCheckoutHoursCount(result.value.minLanroLioHours)
                }
                is Result.Failure -> {
                    // An Error result also ends the fetching, because the guard returns on Error
                    // too; nothing retries it here.
                    state.value = state.value.copy(roomLateCheckoutInfo = Result2.Error(result.error))
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(3000),
            state.value
        )

    // Reloads the preview prices whenever the selection, guests, late checkout or price change.
    private val previewPriceUpdates =
        state.distinctUntilChanged { old, new ->
            old.dateSelection == new.dateSelection &&
                    old.selectedPersonCount == new.selectedPersonCount &&
                    old.selectedExtraPersonCount == new.selectedExtraPersonCount &&
                    old.needToLateCheckout == new.needToLateCheckout &&
                    old.finalPrice == new.finalPrice
        }.onEach { preview ->
            stateJob?.cancel()
            // Each accepted change cancels the previous job, so the 500 ms delay acts as a
            // debounce. For example, two guest changes 200 ms apart cancel the first job during
            // its delay and send one request.
            stateJob = viewModelScope.launch {
                // Without both dates, at least one guest and a selected range, no request is made.
                if (preview.checkInDate == null || preview.checkOutDate == null ||
                    preview.selectedPersonCount <= 0 || !preview.dateSelection.hasSelection()
                ) {
                    // Leaves invoicePreview as it was, so an older preview or Empty stays on
                    // screen.
                    return@launch
                }
                // Loading is shown at once, before the debounce delay ends.
                state.value = state.value.copy(invoicePreview = Result2.Loading())
                delay(500.milliseconds)
                // Both dates are checked non-null just above; the counts and late checkout hours
                // are read again inside loadPreviewPrices.
                loadPreviewPrices(preview.checkInDate!!, preview.checkOutDate!!)
            }
        }

    init {
        // Dates passed in from the room's page are shown in the Jalali calendar as "day month
        // year" text before any network data arrives.
        if (bookingArgs?.selectedCheckIn != null && bookingArgs?.selectedCheckOut != null) {
            val startDate = DateHelper.toJalali(bookingArgs.selectedCheckIn)
            val checkOutTime = bookingArgs.selectedCheckOut
            val endDate = DateHelper.toJalali(checkOutTime)
            val inputCheckInDate = state.value
            val checkInDateInPersianFormat = "${startDate?.day} ${startDate?.monthName2} ${startDate?.year}"
            val checkOutDateInPersianFormat = "${endDate?.day} ${endDate?.monthName2} ${endDate?.year}"

            // The night count is the day difference between the two argument dates, formatted by
            // FormatUtils.formatLocalized.
            state.value = inputCheckInDate.copy(
                checkInDateInPersianFormat = checkInDateInPersianFormat,
                checkOutDateInPersianFormat = checkOutDateInPersianFormat,
                nightCount = FormatUtils.formatLocalized(
                    DateHelper.daysBetween(bookingArgs.selectedCheckIn!!, checkOutTime!!),
                ),
            )
        }

        // Present only when an existing booking is being edited; it is sent back in the
        // create-or-update body.
        bookingArgs?.bookingId?.let {
            state.value = state.value.copy(bookingId = it)
        }

        // Collecting here ties the price pipeline to viewModelScope, so it runs for the
        // ViewModel's whole life whether or not the UI collects any flow.
        viewModelScope.launch {
            previewPriceUpdates.collect()
        }

        // Saved guests and the cancellation policy load in parallel child coroutines; failures are
        // ignored and the fields keep their defaults.
        viewModelScope.launch {
            if (bookingArgs?.roomId != null) {
                viewModelScope.launch {
                    when (val result = getUserAddedGuests()) {
                        is Result.Success -> {
                            state.value = state.value.copy(userGuests = result.value)
                        }
                        is Result.Failure -> {}
                    }
                }
                viewModelScope.launch {
                    when (val result = roomsRepository.getCancellationPolicy(bookingArgs.roomId)) {
                        is Result.Success -> {
                            state.value = state.value.copy(cancellationPolicy = result.value)
                        }
                        is Result.Failure -> {}
                    }
                }
            }
        }

        // The calendar and the room load concurrently; getRoomPrices runs in its own child
        // coroutine so getRoom does not wait for it.
        viewModelScope.launch {
            if (bookingArgs?.roomId == null) {
                return@launch
            }
            val roomId = bookingArgs.roomId
            val startDate = DateHelper.today().date
            val endDate = DateHelper.today().nextYear().date
            // Loading is set before the child starts, so the calendar shows progress while the
            // request runs.
            state.value = state.value.copy(calendarData = Result2.Loading())
            viewModelScope.launch {
                when (val result = getRoomPrices(roomId, startDate, endDate)) {
                    is Result.Success -> {
                        // The dates that the room's page chose seed the selection once the calendar
                        // is in, when the guest has picked none yet (a range that the calendar does
                        // not hold is dropped).
                        val current = state.value
                        // The selection is read after the request finishes, so a range the guest
                        // picked while it ran is kept instead of the argument dates.
                        val fromArgs = if (current.dateSelection.hasSelection()) null else
                            selectionOf(bookingArgs.selectedCheckIn, bookingArgs.selectedCheckOut, result.value)
                        // The late checkout flag is recomputed against the freshly loaded
                        // calendar, which can start the late checkout fetch in
                        // bookingPreviewState.
                        state.value = current.copy(
                            calendarData = Result2.Ok(result.value),
                            dateSelection = fromArgs ?: current.dateSelection,
                            checkOutDayHasLateCheckout = (fromArgs ?: current.dateSelection).isSelectedHoliday(result.value),
                        )
                    }
                    is Result.Failure -> {
                        state.value = state.value.copy(calendarData = Result2.Error(result.error))
                    }
                }
            }
            // The raw argument counts are set first and corrected below once the room's capacities
            // are known.
            state.value = state.value.copy(
                roomId = bookingArgs.roomId,
                selectedPersonCount = bookingArgs.selectedPersonCount ?: 0,
                selectedExtraPersonCount = bookingArgs.selectedExtraPersonCount ?: 0,
            )
            when (val result = roomsRepository.getRoom(bookingArgs.roomId)) {
                is Result.Success -> {
                    val room = result.value
                    // Example with capacity 4 and extraCapacity 2, so maxCount is 6: a request of
                    // 5 becomes 4 regular and 1 extra, a request of 7 becomes 0 and 0, and a
                    // request of 3 becomes 3 and 0.
                    val requestedCount = (bookingArgs.selectedPersonCount ?: 0) + (bookingArgs.selectedExtraPersonCount ?: 0)
                    val capacity = room.capacity
                    val maxCount = room.extraCapacity + capacity
                    // Splits the requested guests into regular and extra guests of the room
                    val (personCount, extraPersonCount) = when {
                        requestedCount > maxCount -> 0 to 0
                        requestedCount >= capacity -> capacity to requestedCount - capacity
                        else -> requestedCount to 0
                    }
                    val current = state.value
                    val dateSelection = current.dateSelection
                    // If the calendar has not loaded yet, this is checked against an empty list;
                    // the calendar branch above recomputes the flag when it arrives.
                    val lateCheckoutAvailable = dateSelection.isSelectedHoliday(
                        current.calendarData.getOrNull() ?: emptyList()
                    )
                    // The discounted price is used only when it is greater than Money(0);
                    // otherwise, or when it is null, the list price is used.
                    val finalPrice = room.discountedPrice?.takeIf { it > Money(0) }?.value ?: room.price
                    // personCount and extraPersonCount hold the room's limits, while the selected
                    // counts hold the split computed above.
                    state.value = current.copy(
                        roomDetails = room,
                        candidatePrice = room.price,
                        finalPrice = finalPrice,
                        personCount = room.capacity,
                        extraPersonCount = room.extraCapacity,
                        selectedPersonCount = personCount,
                        selectedExtraPersonCount = extraPersonCount,
                        instantBooking = room.instantBooking,
                        checkOutDayHasLateCheckout = lateCheckoutAvailable,
                    )
                }
                is Result.Failure -> {}
            }
        }
    }

    /**
     * Creates or updates the booking from the current preview state.
     */
    private suspend fun submitBookingPreview() {
        // Loading is set before any check, so each exit path below resets createBookingInfo to
        // Empty, Ok or Error.
        state.value = state.value.copy(createBookingInfo = Result2.Loading())
        // Read from the shared flow, which follows state only while it has a collector or within 3
        // s after the last one leaves.
        val checkoutData = bookingPreviewState.value
        val phoneNumber = userInfoProvider.getUserId()
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device locale.
        val bDate = checkoutData.checkInDate?.let { date -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) }
        val eDate = checkoutData.checkOutDate?.let { date -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) }

        if (bDate != null && eDate != null) {
            var guestBody: GuestBody? = null

            // A saved guest picked from the list wins; the typed name and phone are used only when
            // no guest is picked.
            if (checkoutData.bookForSomeoneElse) {
                guestBody = checkoutData.selectedPerson?.let { passenger ->
                    GuestBody(
                        fullName = passenger.fullName,
                        guestId = passenger.passengerId,
                        id = passenger.passengerId,
                        phoneNumber = passenger.phoneNumber,
                        userId = phoneNumber ?: 0L,
                    )
                }
                if (guestBody == null) {
                    // Both typed fields must be non-blank; otherwise an error event is sent and
                    // the request is abandoned.
                    if (checkoutData.passengerGuestFullName.isBlank() || checkoutData.passengerGuestPhoneNumber.isBlank()) {
                        refreshEvents.send(
                            BookingPreviewEvent.ShowGuestInfoError(
                                AppError.MessageError("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0647\u0645\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.")
                            )
                        )
                        state.value = state.value.copy(createBookingInfo = Result2.Empty)
                        return
                    }
                    // A typed guest has no ids, unlike a saved one.
                    guestBody = GuestBody(
                        fullName = checkoutData.passengerGuestFullName,
                        phoneNumber = checkoutData.passengerGuestPhoneNumber,
                        userId = phoneNumber,
                    )
                }
            }

            val roomId = bookingArgs?.roomId
            val utmSource = preferencesRepository.getSettings()?.utmSource
            val safarMarketId = preferencesRepository.getLocale()
            // Arguments are positional up to the phone number, so their order must match the
            // body's constructor.
            val bookingParam = CreateOrUpdateBookingBody(
                checkoutData.bookingId,
                checkoutData.selectedExtraPersonCount,
                bDate,
                guestBody,
                checkoutData.needToLateCheckout,
                !checkoutData.bookForSomeoneElse,
                checkoutData.lateCheckoutHoursCount,
                checkoutData.selectedPersonCount,
                roomId,
                eDate,
                phoneNumber,
                appInstanceId = checkoutData.appInstanceId,
                utmSource = utmSource,
                safarMarketInfo = safarMarketId,
            )

            // The booking counts as created only when the response carries a bookingId; without it
            // the state returns to Empty and no event is sent.
            when (val result = createOrUpdateBookingUseCase(bookingParam)) {
                is Result.Success -> {
                    val bookingInfo = result.value
                    if (bookingInfo.bookingId != null) {
                        state.value = state.value.copy(createBookingInfo = Result2.Ok(bookingInfo))
                        // begin_checkout is tracked only when analytics data was passed in and the
                        // response has a total, a person count and staying days; a null extra
                        // count counts as 0.
                        if (bookingArgs?.roomAnalyticsData != null) {
                            val totalPrice = bookingInfo.totalPaymentAmount
                            if (totalPrice != null && bDate != null && eDate != null) {
                                val guestsCount = bookingInfo.personCount?.plus(bookingInfo.extraPersonCount ?: 0)
                                val nightsCount = bookingInfo.stayingDays
                                if (guestsCount != null && nightsCount != null) {
                                    val analyticsData = bookingArgs.roomAnalyticsData!!
                                    val item = analyticsData.item.copy(
                                        price = totalPrice,
                                        itemTotalGuest = guestsCount,
                                        itemDateIn = bDate,
                                        itemDateOut = eDate,
                                        itemReservationPeriod = nightsCount,
                                    )
                                    // Null values are filtered out first, so the !! in mapValues
                                    // cannot throw.
                                    AnalyticsTracker.trackService(
                                        ScreenEvent.Uncategorized("begin_checkout"),
                                        analyticsData.copy(item = item).toAnalyticsMap().filterValues { it != null }.mapValues { it.value!! },
                                        AnalyticsProvider.Firebase,
                                    )
                                }
                            }
                        }
                        // Sent after the state is Ok, so the screen navigates with the result
                        // already stored.
                        refreshEvents.send(BookingPreviewEvent.NavigateToBookingFlow(bookingInfo.bookingId!!))
                    } else {
                        state.value = state.value.copy(createBookingInfo = Result2.Empty)
                    }
                }
                is Result.Failure -> {
                    // A failure is both kept in the state and sent as a one-shot error event.
                    state.value = state.value.copy(createBookingInfo = Result2.Error(result.error))
                    showError(result.error)
                }
            }

        } else {
            // With a missing check-in or check-out date the shown date texts are cleared and an
            // error event is sent.
            state.value = state.value.copy(
                checkInDateInPersianFormat = "",
                checkOutDateInPersianFormat = "",
                createBookingInfo = Result2.Empty,
            )
            refreshEvents.send(
                BookingPreviewEvent.ShowCreateBookingError(
                    AppError.MessageError("\u062a\u0627\u0631\u06cc\u062e \u0648\u0631\u0648\u062f \u06cc\u0627 \u062e\u0631\u0648\u062c \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")
                )
            )
        }
    }

    /**
     * Used both by the late checkout load and by user events; this field is not in the price
     * comparator, so changing it alone does not reload prices.
     */
    private fun updateLateCheckoutHoursCount(count: Int) {
        state.value = state.value.copy(lateCheckoutHoursCount = count)
    }

    /**
     * The dates come from the pipeline's snapshot, while the counts and late checkout values are
     * read from bookingPreviewState at call time.
     */
    private suspend fun loadPreviewPrices(checkInDate: Date, checkOutDate: Date) {
        val current = bookingPreviewState.value
        // Throws if no room id was passed in.
        val roomId = bookingArgs?.roomId!!
        val result = getBookingPreviewUseCase(
            roomId,
            checkInDate,
            checkOutDate,
            current.selectedPersonCount,
            current.needToLateCheckout,
            current.lateCheckoutHoursCount,
            current.selectedExtraPersonCount,
        )
        when (result) {
            is Result.Success -> {
                // The total is rounded to an Int, so 1234.5 becomes 1235.
                state.value = state.value.copy(
                    totalPrice = result.value.totalPrice.roundToInt(),
                    invoicePreview = Result2.Ok(result.value),
                )
            }
            is Result.Failure -> {
                // On failure totalPrice keeps its last value; only invoicePreview shows the error.
                state.value = state.value.copy(invoicePreview = Result2.Error(result.error))
            }
        }
    }

    /**
     * Launched so that callers do not suspend until the screen receives the event.
     */
    private fun showError(error: AppError) {
        viewModelScope.launch {
            refreshEvents.send(BookingPreviewEvent.ShowCreateBookingError(error))
        }
    }

    /**
     * Each event runs in its own coroutine, so a slow event such as RetryBooking does not block
     * later ones.
     */
    fun onEvent(event: BookingPreviewAction) {
        viewModelScope.launch {
            handleEvent(event)
        }
    }

    private suspend fun handleEvent(event: BookingPreviewAction) {
        when (event) {
            is BookingPreviewAction.SelectDateRange -> {
                viewModelScope.launch {
                    val current = state.value
                    state.value = current.copy(dateSelection = current.dateSelection.toggle(event.indices))
                }
            }

            is BookingPreviewAction.ChangeNightly -> {
                // Only works once the calendar has loaded; otherwise the event is ignored.
                val months = bookingPreviewState.value.calendarData.asOk()?.data
                if (months != null) {
                    val dayIndexes = findTodayAndYesterdayIndexes(months)
                    // A packed index stores the month index in the upper 32 bits and the day index
                    // in the lower 32 bits; for example, (2 shl 32) or 5 addresses day 5 of month
                    // 2.
                    val todayIndex = dayIndexes.first.packed
                    val yesterdayIndex = dayIndexes.second.packed
                    val now = Calendar.getInstance()
                    val hour = now.get(Calendar.HOUR_OF_DAY)
                    val minute = now.get(Calendar.MINUTE)
                    val current = state.value
                    // Unchecking clears the whole selection.
                    val dateSelection = if (!event.isChecked) {
                        current.dateSelection.cleared()
                    } else {
                        // Before noon the previous day is selected, from noon on today
                        val comparedToNoon = when {
                            // Before 12:00 yesterday is chosen; from 12:00 on, including 12:00
                            // exactly, today is chosen.
                            hour < 12 -> -1
                            hour > 12 -> 1
                            minute < 0 -> -1
                            minute > 0 -> 1
                            else -> 0
                        }
                        // The chosen day must pass isDaySelectable; if it does not, the selection
                        // is left as it was, not cleared.
                        if (comparedToNoon < 0 && isDaySelectable(
                                months[(yesterdayIndex shr 32).toInt()].days[(yesterdayIndex and 0xffffffffL).toInt()],
                                current.dateSelection,
                                null,
                                yesterdayIndex,
                                true
                            )
                        ) {
                            current.dateSelection.cleared().toggle(yesterdayIndex)
                        } else if (comparedToNoon >= 0 && isDaySelectable(
                                months[(todayIndex shr 32).toInt()].days[(todayIndex and 0xffffffffL).toInt()],
                                current.dateSelection,
                                null,
                                todayIndex,
                                true
                            )
                        ) {
                            current.dateSelection.cleared().toggle(todayIndex)
                        } else {
                            current.dateSelection
                        }
                    }
                    state.value = current.copy(dateSelection = dateSelection)
                }
            }

            is BookingPreviewAction.ClearDates -> {
                // The cleared selection reaches the price pipeline, whose guard then returns, so
                // invoicePreview stays Empty.
                val current = state.value
                state.value = current.copy(
                    checkInDateInPersianFormat = "",
                    checkOutDateInPersianFormat = "",
                    nightCount = "",
                    dateSelection = current.dateSelection.cleared(),
                    invoicePreview = Result2.Empty,
                )
            }

            is BookingPreviewAction.PersonCount -> {
                // Both counts are taken as given; no capacity split like the one in init is
                // applied here.
                state.value = state.value.copy(
                    selectedPersonCount = event.selectedPersonCount,
                    selectedExtraPersonCount = event.selectedExtraPersonCount,
                )
            }

            is BookingPreviewAction.BookForSomeoneElse -> {
                state.value =
                    state.value.copy(bookForSomeoneElse = event.isBookingForSomeoneElse)
            }

            is BookingPreviewAction.GuestInfo -> {
                // Clearing selectedPerson makes submit use the typed name and phone.
                state.value = state.value.copy(
                    passengerGuestFullName = event.fullName,
                    passengerGuestPhoneNumber = event.phoneNumber,
                    selectedPerson = null,
                )
            }

            is BookingPreviewAction.SelectGuest -> {
                // The typed fields are cleared first so a picked guest never sits next to stale
                // typed data; submit prefers the picked guest anyway.
                state.value = state.value.copy(
                    passengerGuestFullName = "",
                    passengerGuestPhoneNumber = "",
                )
                state.value = state.value.copy(selectedPerson = event.passenger)
            }

            is BookingPreviewAction.LateCheckoutRequest -> {
                // needToLateCheckout is in the price comparator, so toggling it reloads the
                // preview.
                state.value = state.value.copy(needToLateCheckout = event.needLateCheckout)
            }

            is BookingPreviewAction.ChangeLateCheckoutHoursCount -> {
                updateLateCheckoutHoursCount(event.count)
            }

            is BookingPreviewAction.RetryBooking -> {
                // Runs inside this event's coroutine; a second tap can start a parallel submit.
                submitBookingPreview()
            }

            is BookingPreviewAction.BookingPreviewError -> {
                showError(event.error)
            }

            is BookingPreviewAction.DismissError -> {
                // Only clears the error field; errors sent through the channel are not affected.
                state.value = state.value.copy(error = null)
            }
        }
    }

    /**
     * Requires non-null arguments, although the constructor accepts null.
     */
    interface Factory {
        fun create(bookingArgs: BookingPreviewArg): BookingPreviewViewModel
    }

}
