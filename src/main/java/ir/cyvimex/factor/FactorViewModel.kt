/*
 * Loads one booking's detail into a state flow for the screen. Construction starts fetchDetail
 * with the assisted args. fetchDetail marks the detail as loading and asks the repository which
 * kind of booking the args refer to. It then fetches either booking details or invoices and stores
 * an Ok or Error value. Only the detail field of the state is ever replaced, and the list passed
 * at creation stays as it is.
 */
package ir.cyvimex.factor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.IdResult as BookingDetailArgs
import app.model.BookingType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.booking.factor.FactorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.BookingRepositoryAdapter as BookingRepository
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage

class FactorViewModel @AssistedInject constructor(
    private val repository: BookingRepository,
    @Assisted val args: BookingDetailArgs
) : ViewModel() {

    val uiState = MutableStateFlow(FactorState(Result2.Empty, emptyList()))
    val state = uiState.asStateFlow()

    init {
        fetchDetail(args)
    }

    fun fetchDetail(args: BookingDetailArgs) {
        // Loading is set synchronously before the coroutine starts, so collectors of state see it
        // before any result arrives.
        uiState.value = uiState.value.copy(detail = Result2.Loading())
        viewModelScope.launch {
            val bookings = repository.getBookings(args)
            if (bookings is Result.Success) {
                // Any other booking type writes nothing, and so does a result that is neither
                // Success nor Failure, so detail stays in Loading.
                when (bookings.value) {
                    BookingType.InvoiceBookings -> {
                        val detail = repository.getBookingDetails(args)
                        if (detail is Result.Success) {
                            uiState.value = uiState.value.copy(detail = Result2.Ok(detail.value))
                        } else if (detail is Result.Failure) {
                            uiState.value = uiState.value.copy(
                                detail = Result2.Error(detail.error.toMessage(), detail.errorCode)
                            )
                        }
                    }

                    BookingType.NormalBookings -> {
                        val invoices = repository.getInvoices(args)
                        if (invoices is Result.Success) {
                            uiState.value = uiState.value.copy(detail = Result2.Ok(invoices.value))
                        } else if (invoices is Result.Failure) {
                            uiState.value = uiState.value.copy(
                                detail = Result2.Error(invoices.error.toMessage(), invoices.errorCode)
                            )
                        }
                    }

                    else -> Unit
                }
            } else if (bookings is Result.Failure) {
                uiState.value = uiState.value.copy(
                    detail = Result2.Error(bookings.error.toMessage(), bookings.errorCode)
                )
            }
        }
    }

    /**
     * Dagger supplies the repository, and callers pass only the args through create.
     */
    @AssistedFactory
    interface FactorViewModelFactory {

        fun create(args: BookingDetailArgs): FactorViewModel

    }
}
