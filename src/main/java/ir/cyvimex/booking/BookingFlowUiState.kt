package ir.cyvimex.booking

import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.mapper.BookingStatusMapper
import app.marketing.MarketingMessage
import app.mapper.BookingStatusParams
import app.model.BookingStatus
import app.model.CancellationTypeEntity
import app.model.CreatedBooking
import app.model.Discounts
import app.model.EmptySerializable
import app.model.BookingUpdate
import app.model.ExtraCharge
import app.model.NetworkState
import app.model.PassengerEntity
import app.model.PaymentMethod
import ir.cyvimex.remote.model.velrilor.BookingBill
import ir.cyvimex.remote.model.velrilor.BookingDetail
import ir.cyvimex.remote.model.velrilor.PriroDor
import money.Price
import validation.NationalCodeValidation
import validation.ReferenceIdValidation
import validation.ValidationRequest
import java.util.Date

/**
 * The files of the screen read this state as BookingUiState and BookingStateModel too: one state.
 */
typealias BookingUiState = BookingFlowUiState
typealias BookingStateModel = BookingFlowUiState

/**
 * What the booking flow shows: the passenger form and its checks, the booking once it exists (its
 * detail, prices and payment), and one-shot events (payResult after a booking is made, errorDialog
 * after a refused request, detailLoadedEvent/detailRefreshedEvent after the detail is read).
 */
data class BookingFlowUiState(
    val bookingId: Long? = null,
    val status: BookingStatus? = null,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isPaying: Boolean = false,
    val isCancelling: Boolean = false,
    val passengerType: PassengerType = PassengerType.New,
    val newPassenger: PassengerEntity = PassengerEntity.EMPTY,
    val passengerInfo: PassengerEntity? = null,
    val passengers: List<PassengerEntity> = emptyList(),
    val nationalCodeInput: String? = null,
    // The passenger's birth date, as picked in the birth-date picker (the instalment check needs it).
    val birthDate: Date? = null,
    val passengerValidation: ValidationRequest? = null,
    val nationalCodeValidation: NationalCodeValidation? = null,
    // The booking's detail as read from the server; Loading while a refresh runs.
    val bookingDetail: Result2<BookingDetail.Response> = Result2.Empty,
    val roomId: Long? = null,
    val roomTitle: String? = null,
    val roomAddress: String? = null,
    val location: Location? = null,
    val cityName: String? = null,
    val roomImages: List<String>? = null,
    val hostName: String? = null,
    val hostPhone: String? = null,
    val supportPhone: String? = null,
    val isInstantBooking: Boolean? = null,
    val guestCount: Int = 0,
    val extraGuestCount: Int = 0,
    val checkInDate: Date? = null,
    val checkOutDate: Date? = null,
    val checkInTime: TimeOfDay? = null,
    val checkOutTime: TimeOfDay? = null,
    val cancellationType: CancellationTypeEntity? = null,
    val canceledNights: List<BookingDetail.Response.PriceItem> = emptyList(),
    val bookingCode: String? = null,
    val trackingCode: String? = null,
    val paymentLink: String? = null,
    val statusMessage: String? = null,
    // What changed in the booking while the host reviewed it (the alert above the screen tells it).
    val changeReason: BookingUpdate.ChangeReason? = null,
    val isChanged: Boolean? = null,
    // Prices of the booking, in toman: price is what is left to pay (the summary shows siteFee as the amount to pay).
    val nightCount: Int = 0,
    val nightPrices: List<BookingDetail.Response.PriceItem>? = null,
    val nightCountPrice: Price? = null,
    val totalNightsPrice: Price? = null,
    val extraGuestsPrice: Price? = null,
    val extraBedPrice: Price? = null,
    val discount: Price? = null,
    val clubDiscount: Price? = null,
    val couponDiscount: Price? = null,
    val vat: Price? = null,
    val siteFee: Price? = null,
    val baseTotal: Price? = null,
    // The fees added to the nights' prices (cleaning, extra guest, ...).
    val extraCharges: List<ExtraCharge>? = null,
    val totalPrice: Price? = null,
    val price: Price? = null,
    val couponCode: String? = null,
    val couponResult: Result2<Long> = Result2.Empty,
    // The discount offered to the guest (a code to use, when enabled).
    val discountOffer: Result2<MarketingMessage> = Result2.Empty,
    // The gift card's answer: the server's message once applied.
    val discountResult: Result2<String> = Result2.Empty,
    val hasCouponNotice: Boolean = false,
    val wallet: WalletInfo? = null,
    val useWalletAndCredit: Boolean = false,
    val guidelineAccepted: Boolean = false,
    // Payment: the gateways and cards offered, the chosen mode (online or offline) and gateway.
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentMethod: PaymentMode = PaymentMode.Online,
    val selectedGateway: PaymentMethod.PaymentGateway? = null,
    val isInstalmentEligible: Boolean = false,
    val offlineReferenceId: String? = null,
    val referenceIdValidation: ReferenceIdValidation? = null,
    val paymentResult: Result2<Boolean>? = null,
    val bottomSheetText: String? = null,
    // Actions: the top bar shows the support button.
    val emptyState: EmptyState? = null,
    // The guest's feedback on the finished booking.
    val shouldShowFeedback: Boolean = false,
    val feedbackResult: Result2<Unit>? = null,
    val payResult: ConsumableEvent<EmptySerializable>? = null,
    // Where the payment goes on: the gateway's page (Online) or nothing more to open.
    val networkState: ConsumableEvent<NetworkState>? = null,
    val errorDialog: ConsumableEvent<AppError>? = null,
    val detailLoadedEvent: ConsumableEvent<EmptySerializable>? = null,
    val detailRefreshedEvent: ConsumableEvent<EmptySerializable>? = null,
    // While set, ShowConfirmSheetAction shows no second confirmation sheet.
    val showConfirm: Boolean = false,
    // The identity inquiry of the national code and birth date typed (the verification sheet).
    val verificationResult: Result2<Unit> = Result2.Empty,
    val identity: Identity? = null,
) {
    /**
     * The verification sheet's title: the full name of the identity found.
     */
    val title: String
        get() = listOfNotNull(identity?.firstName, identity?.lastName).joinToString(" ")

    /**
     * An identity as the registry holds it; birthDateText is the Persian date, yyyy/MM/dd.
     */
    data class Identity(
        val firstName: String?,
        val lastName: String?,
        val nationalCode: String?,
        val fatherName: String?,
        val birthDateText: String?,
        val birthPlace: String?,
    )

    sealed interface EmptyState

    object Actions : EmptyState

    /**
     * Where the room is, to open in a map.
     */
    data class Location(val lat: Double, val lng: Double)

    /**
     * Online pays through a gateway at once; Offline registers the booking and pays by card.
     */
    enum class PaymentMode {
        Online,
        Offline,
    }

    /**
     * The guest's wallet: its balance and credit, and the part of them this booking may use.
     */
    data class WalletInfo(val balance: Int, val credit: Int, val usableAmount: Int?)

    /**
     * The state once the booking exists: from here on the flow shows that booking.
     */
    fun withBooking(booking: CreatedBooking): BookingFlowUiState =
        copy(bookingId = booking.id, status = booking.type)

    /**
     * The state showing the booking's detail as the server sent it.
     */
    fun withDetail(detail: BookingDetail.Response): BookingFlowUiState = copy(
        bookingDetail = Result2.Ok(detail),
        bookingId = detail.bookingId ?: bookingId,
        status = BookingStatusMapper().toBookingStatus(
            BookingStatusParams(detail.bookingStatus, detail.isInstantBook ?: false)
        ),
        roomId = detail.roomId,
        roomTitle = detail.roomTitle,
        roomAddress = detail.roomAddress,
        cityName = detail.cityCode,
        location = if (detail.roomLatitude != null && detail.roomLongitude != null) {
            Location(detail.roomLatitude, detail.roomLongitude)
        } else {
            location
        },
        hostName = listOfNotNull(detail.hostFirstName, detail.hostLastName).joinToString(" "),
        hostPhone = detail.hostCellPhone,
        isInstantBooking = detail.isInstantBook,
        guestCount = detail.personCount ?: 0,
        extraGuestCount = detail.extraPersonCount ?: 0,
        checkInDate = detail.fromDateTime,
        checkOutDate = detail.toDateTime,
        checkInTime = detail.checkInTime,
        checkOutTime = detail.checkOutTime,
        cancellationType = detail.cancelType,
        canceledNights = detail.canceledNights.orEmpty(),
        bookingCode = detail.bookingCode,
        trackingCode = detail.referenceId,
        nightCount = detail.stayingDays ?: 0,
        nightPrices = detail.priceItems,
        nightCountPrice = detail.priceItems?.let { items -> Price(items.sumOf { it.price ?: 0.0 }.toInt()) },
        // The stay's price before its discount, less the extra guests, whom the summary lists apart.
        totalNightsPrice = detail.totalAmount?.let { Price((it - (detail.extraPersonAmount ?: 0.0)).toInt()) },
        extraGuestsPrice = detail.extraPersonAmount?.let { Price(it.toInt()) },
        discount = detail.discountAmount?.let { Price(it.toInt()) },
        clubDiscount = detail.discountItems.amountOf(Discounts.DiscountType.Cyvimex),
        couponDiscount = detail.discountItems.amountOf(Discounts.DiscountType.Coupon),
        baseTotal = detail.totalAmountWithoutMarkup?.let { Price(it.toInt()) },
        totalPrice = detail.totalAmount?.let { Price(it.toInt()) },
        price = detail.paymentAmount?.let { Price(it.toInt()) },
        siteFee = detail.paymentAmount?.let { Price(it.toInt()) },
        passengerInfo = detail.guestId?.let { guestId ->
            PassengerEntity.EMPTY.copy(
                passengerId = guestId,
                firstName = detail.guestFirstName.orEmpty(),
                lastName = detail.guestLastName.orEmpty(),
                fullName = detail.guestFullName.orEmpty(),
                nationalCode = detail.guestNationalCode.orEmpty(),
                phoneNumber = detail.guestMobileNumber.orEmpty(),
                mail = detail.guestEmail.orEmpty(),
            )
        } ?: passengerInfo,
    )

    /**
     * The state with the prices of a bill: the discounts and what is left to pay.
     */
    fun withBill(bill: BookingBill.Response): BookingFlowUiState = copy(
        discount = bill.discountAmount?.let { Price(it.toInt()) } ?: discount,
        couponDiscount = bill.discountItems.amountOf(Discounts.DiscountType.Coupon) ?: couponDiscount,
        price = bill.paymentAmount?.let { Price(it.toInt()) } ?: price,
        siteFee = bill.paymentAmount?.let { Price(it.toInt()) } ?: siteFee,
    )

    // The sum of the discounts of one type, null when there is none.
    private fun List<BookingDetail.Response.DiscountItem?>?.amountOf(type: Discounts.DiscountType): Price? =
        this?.filter { it?.type == type }?.takeIf { it.isNotEmpty() }?.let { items -> Price(items.sumOf { it?.amount ?: 0.0 }.toInt()) }

    /**
     * The room's price breakdown for the booking's dates and guests, with the applied coupon.
     */
    fun pricePreviewRequest(): PriroDor.Request = PriroDor.Request(
        roomId = roomId,
        personCount = guestCount,
        extraPersonCount = extraGuestCount,
        couponCode = couponCode.takeIf { isCouponApplied() },
        fromDateTime = checkInDate,
        toDateTime = checkOutDate,
    )

    /**
     * The state with a price preview: the nights' prices and the totals before the bill.
     */
    fun withPreview(preview: PriroDor.Response): BookingFlowUiState = copy(
        nightPrices = preview.priceItems ?: nightPrices,
        extraGuestsPrice = preview.extraPersonAmount?.let { Price(it.toInt()) } ?: extraGuestsPrice,
        totalPrice = preview.totalAmount?.let { Price(it.toInt()) } ?: totalPrice,
    )

    /**
     * The nights booked, canceled ones included; null before the detail is read.
     */
    fun totalNights(): Int? = nightPrices?.let { it.size + canceledNights.size }

    /**
     * A coupon can be typed or changed until it has been applied.
     */
    fun canEditCoupon(): Boolean = !isCouponApplied()

    fun isCouponApplied(): Boolean = couponResult is Result2.Ok

    /**
     * The payment choices are shown while something is left to pay after the wallet.
     */
    fun isPaymentVisible(): Boolean =
        !useWalletAndCredit || (wallet?.usableAmount ?: 0) < (price?.value ?: 0)

    /**
     * An instalment gateway needs the guest's loan check before paying.
     */
    fun isReviewRequired(): Boolean = selectedGateway?.isJalvaVio == true

    /**
     * The coupon can be sent once typed, and not again while it is being checked.
     */
    fun isSubmitEnabled(): Boolean = !couponCode.isNullOrBlank() && couponResult !is Result2.Loading
}
