/*
 * Turns the checkout screens' calls into coroutine requests on the booking adapter and publishes
 * each outcome through LiveData that the screens observe. Every request goes through request,
 * which counts the calls still running so that the shared loading flag stays true until the last
 * one ends. saveDraft keeps the draft it checks, and reserve and requestPayment read that draft
 * later, so it must be saved first for them to book it or to send its coupon. Dates travel as
 * yyyy-MM-dd text in the draft and become Date values only when a request is built.
 */
package app.cyvimex.ir.repository.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.BookingInfo
import app.cyvimex.ir.domain.model.DayAvailability
import app.cyvimex.ir.domain.model.PriceInfo
import app.cyvimex.ir.domain.model.ValidationInfo
import app.cyvimex.ir.domain.model.draft.BookingDraft
import app.cyvimex.ir.domain.model.draft.DraftUpdate
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.api.Resource
import app.cyvimex.ir.repository.api.RoomRepository
import app.model.NetworkState
import app.model.PassengerEditResult
import app.repository.BookingRepositoryAdapter
import ir.cyvimex.remote.model.velrilor.PriroDor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Builds the checkout repository of the older Java screens on the app's booking API. */
object BookingListRepositoryProvider {
    @JvmStatic
    fun provide(component: AppComponent): RoomRepository = RemoteCheckoutRepository(component.component.getAnalytics())
}

/**
 * The checkout's requests: the room's calendar (`GetRoomCalendar`), a booking's details to edit,
 * the draft's check (`PreviewBooking`), the booking (`CreateBooking`) and its payment
 * (`BookingPayment`). Each posts loading, then its data or the server's message.
 */
private class RemoteCheckoutRepository(private val api: BookingRepositoryAdapter) : RoomRepository {
    /**
     * The Main dispatcher lets each coroutine set LiveData values directly with value; the
     * SupervisorJob keeps one failed request from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val dayAvailability = MutableLiveData<Array<DayAvailability>>()
    private val bookingInfo = MutableLiveData<Resource<BookingInfo, String>>()
    private val validationResult = MutableLiveData<Resource<ValidationInfo, String>>()
    private val priceResult = MutableLiveData<Resource<PriceInfo, String>>()
    private val paymentResult = MutableLiveData<Resource<String, String>>()
    private val submitResult = MutableLiveData<Resource<String, String>>()
    private val loading = MutableLiveData(false)
    /**
     * The number of requests started but not yet ended. It is changed only in request and in its
     * finally block, and both run on the main thread.
     */
    private var running = 0
    /**
     * The last draft passed to saveDraft, or null until then: with null, reserve books nothing and
     * requestPayment sends no coupon.
     */
    private var draft: BookingDraft? = null

    override fun getDayAvailability(): MutableLiveData<Array<DayAvailability>> = dayAvailability
    override fun getBookingInfo(): LiveData<Resource<BookingInfo, String>> = bookingInfo
    override fun getValidationResult(): LiveData<Resource<ValidationInfo, String>> = validationResult
    override fun getPriceResult(): LiveData<Resource<PriceInfo, String>> = priceResult
    override fun getPaymentResult(): LiveData<Resource<String, String>> = paymentResult
    override fun getSubmitResult(): LiveData<Resource<String, String>> = submitResult
    override fun getLoading(): LiveData<Boolean> = loading

    /** Runs the request with loading true until every running request has ended. */
    private fun request(block: suspend () -> Unit) {
        // The count rises before the launch, so a second call made before the first coroutine
        // starts still sees a count above zero.
        running++
        loading.value = true
        scope.launch {
            try {
                block()
            } finally {
                running--
                loading.value = running > 0
            }
        }
    }

    /**
     * The id passed in is a booking id; it becomes the BookingInfo's id when the details answer
     * has none of its own.
     */
    override fun fetchRoom(bookingId: Long) {
        bookingInfo.value = Resource.loading()
        request {
            bookingInfo.value = when (val result = api.getBookingDetails(bookingId)) {
                is Result.Success -> Resource.success(bookingInfo(result.value, bookingId))
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }

    /** Each month from this month on, each day free unless the host blocked it. */
    override fun loadAvailability(roomId: Long, months: Int) {
        // For example, months 3 from a start on 10 January gives an end on 10 April at the same
        // time of day.
        val start = Calendar.getInstance()
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, months) }
        request {
            val result = api.getRoomCalendar(roomId, start.time, end.time)
            // On failure nothing is posted: the calendar keeps its previous months, and the
            // failure shows only as loading turning false.
            if (result is Result.Success) {
                dayAvailability.value = result.value.map { month ->
                    DayAvailability(month.name, month.days.map { !it.data.isBlocked }.toBooleanArray())
                }.toTypedArray()
            }
        }
    }

    /** Checks the draft with the server's preview of its price: an error tells why it can't be booked. */
    override fun saveDraft(draft: BookingDraft) {
        this.draft = draft
        validationResult.value = Resource.loading()
        request {
            // A blank coupon becomes null, so no empty code is sent; empty or missing dates become
            // null through date.
            val request = PriroDor.Request(
                roomId = draft.roomId, personCount = draft.adults, extraPersonCount = draft.children,
                couponCode = draft.coupon?.takeIf { it.isNotBlank() },
                fromDateTime = date(draft.checkIn), toDateTime = date(draft.checkOut),
            )
            validationResult.value = when (val result = api.previewBooking(request)) {
                is Result.Success -> Resource.success(ValidationInfo(1, null))
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }

    /** Books the last checked draft for the signed-in user. */
    override fun reserve(mobileNo: String) {
        // Books nothing when no draft has been saved.
        draft?.let(::book)
    }

    override fun submitBooking(update: DraftUpdate) = book(update.draft)

    /**
     * Both reserve and submitBooking end here, and the outcome, the new booking's id as text, goes
     * to paymentResult. The draft must have both dates, because date returns null for a missing or
     * empty one and !! then throws.
     */
    private fun book(draft: BookingDraft) {
        paymentResult.value = Resource.loading()
        request {
            val result = api.createBooking(
                draft.roomId, date(draft.checkIn)!!, date(draft.checkOut)!!, draft.adults, draft.children,
                PassengerEditResult.Success(null), null,
            )
            paymentResult.value = when (result) {
                is Result.Success -> Resource.success(result.value.id.toString())
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }

    /** The payment page's address for the booking, through the bank's gateway. */
    override fun requestPayment(orderId: Long) {
        submitResult.value = Resource.loading()
        request {
            // Only an Online state carries the gateway's url; any other success state becomes an
            // error holding that state's text. The saved draft's coupon goes with the payment when
            // it is not blank.
            submitResult.value = when (val result = api.payBooking(orderId, "", false, draft?.coupon?.takeIf { it.isNotBlank() }, null)) {
                is Result.Success -> (result.value as? NetworkState.Online)?.let { Resource.success<String, String>(it.url) }
                    ?: Resource.error(result.value.toString())
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }

    /**
     * Null or empty text gives null, and text that does not parse makes parse throw. Locale.US
     * keeps the parsing independent of the device's language, and a new formatter is built on each
     * call, so no instance is shared.
     */
    private fun date(day: String?): Date? =
        day?.takeIf { it.isNotEmpty() }?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
}
