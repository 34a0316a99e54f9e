package app.cyvimex.ir.repository.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.ActionFactory
import app.cyvimex.ir.domain.model.Booking
import app.cyvimex.ir.domain.model.BookingInfo
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.ErrorInfo
import app.cyvimex.ir.repository.api.BookingRepository
import app.cyvimex.ir.repository.api.Resource
import app.hosting.remote.CyvimexApiService
import app.repository.BookingRepositoryAdapter
import ir.cyvimex.remote.model.velrilor.BookingDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

/**
 * A booking's details as the older screens show them. The details answer counts guests without
 * telling children apart, and gives no later availability: the dates are the booking's own.
 */
internal fun bookingInfo(it: BookingDetail.Response, bookingId: Long) = BookingInfo(
    it.bookingId ?: bookingId, it.roomTitle, it.roomAddress, it.bookingStatus, it.hostCellPhone,
    it.fromDateTime?.let(::day), it.toDateTime?.let(::day), it.personCount, null, false
)

/** Builds the booking repository of the older Java screens on the app's booking API. */
object BookingRepositoryFactory {
    @JvmStatic
    fun create(component: AppComponent): BookingRepository = RemoteBookingRepository(
        component.component.getAnalytics(), component.component.getRetrofit().create(CyvimexApiService::class.java)
    )

    /** The same as create: the screens name it two ways. */
    @JvmStatic
    fun provide(component: AppComponent): BookingRepository = create(component)
}

/**
 * Lists the guest's active bookings (`GetUserActiveBookingRequests`), loads a booking's details
 * (`GetBookingDetails`) and cancels it (`CancelBooking`), each request posting loading, then its
 * data or the server's message.
 */
private class RemoteBookingRepository(
    private val api: BookingRepositoryAdapter,
    private val service: CyvimexApiService,
) : BookingRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val bookingData = MutableLiveData<Resource<BookingInfo, String>>()
    private val cancelResult = MutableLiveData<Resource<ActionFactory, String>>()

    private val bookings = MutableLiveData<Resource<List<Booking>, ErrorInfo>>()
    private val loadingState = MutableLiveData<Resource<Boolean, String>>()

    override fun getBookingData(): LiveData<Resource<BookingInfo, String>> = bookingData

    override fun getBookings(): LiveData<Resource<List<Booking>, ErrorInfo>> = bookings

    override fun getLoadingState(): LiveData<Resource<Boolean, String>> = loadingState

    override fun refresh() {
        loadingState.value = Resource.loading()
        scope.launch {
            when (val result = service.getUserActiveBookingRequests()) {
                is Result.Success -> {
                    bookings.value = Resource.success(result.value.map { Booking() })
                    loadingState.value = Resource.success(false)
                }
                is Result.Failure -> {
                    val message = result.error.toMessage()
                    bookings.value = Resource.error(ErrorInfo(message))
                    loadingState.value = Resource.error(message)
                }
            }
        }
    }

    /** A guest takes a booking out of the list by cancelling it; the list then loads again. */
    override fun deleteBooking(bookingId: Long) {
        loadingState.value = Resource.loading()
        scope.launch {
            when (val result = api.cancelBooking(bookingId)) {
                is Result.Success -> refresh()
                is Result.Failure -> loadingState.value = Resource.error(result.error.toMessage())
            }
        }
    }

    override fun getCancelResult(): LiveData<Resource<ActionFactory, String>> = cancelResult

    override fun loadBooking(bookingId: Long) {
        bookingData.value = Resource.loading()
        scope.launch {
            bookingData.value = when (val result = api.getBookingDetails(bookingId)) {
                is Result.Success -> Resource.success(bookingInfo(result.value, bookingId))
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }

    override fun cancelBooking(bookingId: Long) {
        cancelResult.value = Resource.loading()
        scope.launch {
            cancelResult.value = when (val result = api.cancelBooking(bookingId)) {
                is Result.Success -> Resource.success(ActionFactory(bookingId))
                is Result.Failure -> Resource.error(result.error.toMessage())
            }
        }
    }
}
