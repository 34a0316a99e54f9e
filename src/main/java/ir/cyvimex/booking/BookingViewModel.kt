package ir.cyvimex.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.PersianDate
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.deeplink.BookingDirection.BookingData
import app.model.EmptySerializable
import app.model.PassengerEntity
import app.model.PaymentMethod
import app.network.UserInfoProvider
import app.repository.AppPreferencesStore
import app.repository.AuthenticationRepositoryImpl
import app.repository.BookingRepositoryAdapter
import app.repository.WalletRepositoryImpl
import app.repository2.ListingRepository2
import app.theme.toIntSafe
import ir.cyvimex.remote.model.velrilor.PriroDor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The guest's booking flow: opened on a room's dates and guests (WithInfo, where the guest books)
 * or on a booking that exists (WithId). defaultArg is the argument it was opened with.
 */
class BookingViewModel(
    val listingRepository: ListingRepository2,
    val bookingRepository: BookingRepositoryAdapter,
    val reviewRepository: WalletRepositoryImpl,
    val accountRepository: AuthenticationRepositoryImpl,
    val userInfoProvider: UserInfoProvider,
    val session: AppPreferencesStore,
    val defaultArg: BookingData,
) : ViewModel() {

    /**
     * Builds the view model of one booking flow from its argument.
     */
    fun interface Factory {
        fun create(bookingData: BookingData): BookingViewModel
    }

    val uiState = MutableStateFlow(
        BookingFlowUiState(bookingId = (defaultArg as? BookingData.WithId)?.bookingId)
    )

    fun setLoading(loading: Boolean) {
        uiState.value = uiState.value.copy(isLoading = loading)
    }

    /**
     * Reads the booking's state again from the server.
     */
    suspend fun reFetch(bookingId: Long) {
        setLoading(true)
        when (val result = bookingRepository.getBookingStatus(bookingId)) {
            is Result.Success -> uiState.value = uiState.value.copy(
                bookingId = bookingId,
                status = result.value,
                isLoading = false,
            )
            is Result.Failure -> uiState.value = uiState.value.copy(
                isLoading = false,
                errorDialog = ConsumableEvent(result.error),
            )
        }
    }

    // Set once the detail has been read: later reads are refreshes.
    private var detailLoaded = false

    // Set once the screen has first shown and its data has been asked for.
    private var started = false

    /**
     * The first time the screen shows, its data is read; each time after (back from the bank's
     * page, too), the booking is read anew.
     */
    fun onScreenResumed() {
        if (!started) {
            started = true
            retryFetchInitialData()
            return
        }
        val bookingId = uiState.value.bookingId ?: return
        viewModelScope.launch { loadBookingDetail(bookingId, refreshed = detailLoaded) }
    }

    /**
     * Pull to refresh: reads the booking's detail again.
     */
    fun refreshBookingDetail() {
        val bookingId = uiState.value.bookingId ?: return
        viewModelScope.launch { loadBookingDetail(bookingId, refreshed = true) }
    }

    private suspend fun loadBookingDetail(bookingId: Long, refreshed: Boolean) {
        uiState.value = uiState.value.copy(bookingDetail = Result2.Loading())
        when (val result = bookingRepository.getBookingDetails(bookingId)) {
            is Result.Success -> {
                detailLoaded = true
                val event = ConsumableEvent(EmptySerializable())
                val state = uiState.value
                uiState.value = state.withDetail(result.value).copy(
                    detailLoadedEvent = if (refreshed) state.detailLoadedEvent else event,
                    detailRefreshedEvent = if (refreshed) event else state.detailRefreshedEvent,
                )
                // The detail knows nothing of the coupon or the wallet chosen on this screen: their bill is read again.
                if (state.isCouponApplied() || state.useWalletAndCredit) reloadPrices()
            }
            is Result.Failure -> uiState.value = uiState.value.copy(
                bookingDetail = Result2.Error(result.error),
                errorDialog = ConsumableEvent(result.error),
            )
        }
    }

    /**
     * Books the room for the passenger on the form (a WithInfo flow only).
     */
    fun attemptSubmitBooking() {
        SubmitBookingAction(this)()
    }

    fun setSubmitting(submitting: Boolean) {
        uiState.value = uiState.value.copy(isSubmitting = submitting)
    }

    fun setBirthDate(birthDate: Date) {
        uiState.value = uiState.value.copy(birthDate = birthDate)
    }

    fun selectGateway(gateway: PaymentMethod.PaymentGateway) {
        uiState.value = uiState.value.copy(selectedGateway = gateway)
    }

    /**
     * Reads what the screen starts from again: the signed-in user's profile and, once the booking
     * exists, its detail and the gateways it can be paid through.
     */
    fun retryFetchInitialData() {
        viewModelScope.launch { UserProfileContinuation(this@BookingViewModel)(this) }
        val bookingId = uiState.value.bookingId ?: return
        viewModelScope.launch { loadBookingDetail(bookingId, refreshed = detailLoaded) }
        viewModelScope.launch { PaymentGatewaysContinuation(this@BookingViewModel, bookingId)(this) }
        // The guest's wallet, from the wallet screen's call: its balance and its organization's credit (the
        // balance's credit is the wallet's balance again, so it isn't added to it).
        viewModelScope.launch {
            val result = reviewRepository.getAmenities()
            if (result is Result.Success) uiState.value = uiState.value.copy(
                wallet = BookingFlowUiState.WalletInfo(toIntSafe(result.value.withdrawableBalance).toInt(), result.value.organizationBalance.value, null)
            )
        }
    }

    fun changePassengerType(passengerType: PassengerType) {
        uiState.value = uiState.value.copy(passengerType = passengerType)
    }

    fun changePassengerInfo(passenger: PassengerEntity) {
        uiState.value = uiState.value.copy(newPassenger = passenger)
    }

    fun changeNationalCode(nationalCode: String) {
        uiState.value = uiState.value.copy(nationalCodeInput = nationalCode)
    }

    fun updateCouponCode(couponCode: String) {
        uiState.value = uiState.value.copy(couponCode = couponCode)
    }

    fun acceptGuideline(accepted: Boolean) {
        uiState.value = uiState.value.copy(guidelineAccepted = accepted)
    }

    fun changePaymentMethod(paymentMode: BookingFlowUiState.PaymentMode) {
        uiState.value = uiState.value.copy(selectedPaymentMethod = paymentMode)
    }

    fun changeOfflinePaymentReferenceId(referenceId: String) {
        uiState.value = uiState.value.copy(offlineReferenceId = referenceId)
    }

    fun updateUseWalletAndCredit(useWalletAndCredit: Boolean) {
        uiState.value = uiState.value.copy(useWalletAndCredit = useWalletAndCredit)
        reloadBill()
    }

    /**
     * Checks the typed coupon against the booking's bill: applied, it lowers what is left to pay.
     */
    fun applyCoupon() {
        val couponCode = uiState.value.couponCode?.takeUnless { it.isBlank() } ?: return
        val bookingId = uiState.value.bookingId ?: return
        uiState.value = uiState.value.copy(couponResult = Result2.Loading())
        viewModelScope.launch {
            val state = uiState.value
            when (val result = bookingRepository.calculateBill(bookingId, state.useWalletAndCredit, couponCode, state.selectedGateway?.id)) {
                is Result.Success -> {
                    val discount = result.value.discountAmount?.toLong() ?: 0L
                    uiState.value = uiState.value.withBill(result.value).copy(couponResult = Result2.Ok(discount))
                }
                is Result.Failure -> uiState.value = uiState.value.copy(couponResult = Result2.Error(result.error))
            }
        }
    }

    // The bill again, with the applied coupon (if any) and the wallet choice.
    private fun reloadBill() {
        viewModelScope.launch { reloadPrices() }
    }

    /**
     * Reads the booking's bill again (after a coupon, gift card or wallet change).
     */
    suspend fun reloadPrices() {
        val bookingId = uiState.value.bookingId ?: return
        val state = uiState.value
        val couponCode = state.couponCode.takeIf { state.isCouponApplied() }
        when (val result = bookingRepository.calculateBill(bookingId, state.useWalletAndCredit, couponCode, state.selectedGateway?.id)) {
            is Result.Success -> uiState.value = uiState.value.withBill(result.value)
            is Result.Failure -> uiState.value = uiState.value.copy(errorDialog = ConsumableEvent(result.error))
        }
    }

    /**
     * Reads the room's price breakdown for the booking's dates and guests again (request from
     * BookingFlowUiState.pricePreviewRequest).
     */
    suspend fun reloadPreviewPricesInternal(request: PriroDor.Request) {
        when (val result = bookingRepository.previewBooking(request)) {
            is Result.Success -> uiState.value = uiState.value.withPreview(result.value)
            is Result.Failure -> uiState.value = uiState.value.copy(errorDialog = ConsumableEvent(result.error))
        }
    }

    /**
     * Takes the applied coupon off the booking: the bill is read again without it.
     */
    fun removeCoupon() {
        uiState.value = uiState.value.copy(couponCode = null, couponResult = Result2.Empty)
        reloadBill()
    }

    /**
     * Applies a gift card (club code) to the booking; discountResult holds the answer.
     */
    suspend fun applyGiftCard(giftCardCode: String) {
        // Without a booking the applier leaves the state as it is.
        if (uiState.value.bookingId != null) uiState.value = uiState.value.copy(discountResult = Result2.Loading())
        GiftCardApplier(this, giftCardCode).apply()
    }

    /**
     * The text typed in the feedback sheet.
     */
    fun onTextChanged(text: String) {
        uiState.value = uiState.value.copy(bottomSheetText = text)
    }

    /**
     * The feedback prompt was answered or put off: it is not shown again for this booking.
     */
    fun markFeedbackHandled() {
        session.setUserId(uiState.value.bookingId)
        uiState.value = uiState.value.copy(shouldShowFeedback = false)
    }

    /**
     * Pays through the gateway picked.
     */
    fun startPayment(gateway: PaymentMethod.PaymentGateway) {
        selectGateway(gateway)
        submitPayment()
    }

    /**
     * Pays the booking: online through the selected gateway, offline with the bank's reference
     * number; the wallet and an applied coupon count.
     */
    fun submitPayment() {
        val state = uiState.value
        val bookingId = state.bookingId ?: return
        if (state.isPaying) return
        uiState.value = state.copy(isPaying = true)
        val referenceId = if (state.selectedPaymentMethod == BookingFlowUiState.PaymentMode.Offline) state.offlineReferenceId.orEmpty() else ""
        val couponCode = state.couponCode.takeIf { state.isCouponApplied() }
        viewModelScope.launch {
            PayBookingContinuation(this@BookingViewModel, bookingId, referenceId, state.useWalletAndCredit, couponCode, state.selectedGateway?.id)(this)
        }
    }

    /**
     * Paid without the gateway's page (or no answer which): the booking's state is read again.
     */
    fun checkPaymentStatus() {
        refreshBookingDetail()
    }

    /**
     * Cancels the booking; then reads it again, to show it cancelled.
     */
    fun cancelBooking() {
        val bookingId = uiState.value.bookingId ?: return
        if (uiState.value.isCancelling) return
        uiState.value = uiState.value.copy(isCancelling = true)
        viewModelScope.launch {
            when (val result = bookingRepository.cancelBooking(bookingId)) {
                is Result.Success -> {
                    uiState.value = uiState.value.copy(isCancelling = false)
                    loadBookingDetail(bookingId, refreshed = true)
                }
                is Result.Failure -> uiState.value = uiState.value.copy(
                    isCancelling = false,
                    errorDialog = ConsumableEvent(result.error),
                )
            }
        }
    }

    /**
     * Asks the registry for the identity of the national code and birth date typed (the
     * verification sheet); verificationResult and identity hold the answer.
     */
    fun retry() {
        val state = uiState.value
        val nationalCode = state.nationalCodeInput ?: return
        val birthDate = state.birthDate ?: return
        uiState.value = state.copy(verificationResult = Result2.Loading())
        viewModelScope.launch {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate)
            when (val result = bookingRepository.inquireIdentity(nationalCode, date)) {
                is Result.Success -> uiState.value = uiState.value.copy(
                    verificationResult = Result2.Ok(Unit),
                    // An answer without a national code holds no identity.
                    identity = result.value.takeIf { it.nationalCode != null }?.let {
                        BookingFlowUiState.Identity(it.firstName, it.lastName, it.nationalCode, it.fatherName, persianDate(it.birthDate), it.birthPlace)
                    },
                )
                is Result.Failure -> uiState.value = uiState.value.copy(verificationResult = Result2.Error(result.error))
            }
        }
    }

    // yyyy-MM-dd as the Persian date, yyyy/MM/dd.
    private fun persianDate(date: String?): String? {
        val time = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }?.time ?: return null
        val persian = PersianDate(time)
        return String.format(Locale.US, "%04d/%02d/%02d", persian.year, persian.month + 1, persian.day)
    }

    fun clearPayResult() {
        uiState.value = uiState.value.copy(payResult = null)
    }

    /**
     * Asks the bank of the chosen gateway whether the guest (national code and birth date) may pay
     * in instalments; paymentResult holds the answer.
     */
    suspend fun validateNationalCode(nationalCode: String, date: Date?) {
        // Without a date given, the one picked in the birth-date picker.
        val birthDate = date ?: uiState.value.birthDate ?: return
        uiState.value = uiState.value.copy(
            nationalCodeInput = nationalCode,
            birthDate = birthDate,
            paymentResult = Result2.Loading(),
        )
        val persian = PersianDate(birthDate.time)
        val birthdate = String.format(Locale.US, "%04d/%02d/%02d", persian.year, persian.month + 1, persian.day)
        val bankId = uiState.value.selectedGateway?.id
        when (val result = bookingRepository.checkLoanEligibility(nationalCode, birthdate, bankId)) {
            is Result.Success -> uiState.value = uiState.value.copy(paymentResult = Result2.Ok(result.value))
            is Result.Failure -> uiState.value = uiState.value.copy(
                paymentResult = Result2.Error(result.error),
                errorDialog = ConsumableEvent(result.error),
            )
        }
    }
}
