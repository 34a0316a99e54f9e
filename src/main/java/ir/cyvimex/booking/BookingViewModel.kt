package ir.cyvimex.booking

import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.deeplink.BookingDirection.BookingData
import app.network.UserInfoProvider
import app.repository.AppPreferencesStore
import app.repository.AuthenticationRepositoryImpl
import app.repository.BookingRepositoryAdapter
import app.repository.WalletRepositoryImpl
import app.repository2.ListingRepository2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The guest's booking flow: opened on a room's dates and guests (WithInfo, where the guest books)
 * or on a booking that exists (WithId). defaultArg is the argument it was opened with.
 */
class BookingViewModel(
    val listingRepository: ListingRepository2,
    val bookingRepository: BookingRepositoryAdapter,
    val walletRepository: WalletRepositoryImpl,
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
                bookingStatus = result.value,
                isLoading = false,
            )
            is Result.Failure -> uiState.value = uiState.value.copy(
                isLoading = false,
                errorDialog = ConsumableEvent(result.error),
            )
        }
    }
}
