/*
 * Keeps the passenger list in a state flow. Construction starts a load that sets Loading, asks the
 * repository for the history inside viewModelScope, and then stores Ok or Error. The nested
 * factory returns whatever the IndexedDataFactory supplies, cast to the requested type.
 */
package app.telbero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.mapper.IndexedDataFactory
import app.repository2.BookingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PassengerViewModel(
    private val passengerRepository: BookingRepository.Passenger,
) : ViewModel() {

    val passengers = MutableStateFlow(PassengerState())

    init {
        fetchPassengerList()
    }

    fun fetchPassengerList() {
        // Loading is set synchronously, before the launch, so collectors see it ahead of any
        // result; copy keeps the other PassengerState fields.
        passengers.value = passengers.value.copy(passengerList = Result2.Loading())
        viewModelScope.launch {
            when (val result = passengerRepository.listHistory()) {
                is Result.Success -> passengers.value =
                    passengers.value.copy(passengerList = Result2.Ok(result.value))
                is Result.Failure -> passengers.value =
                    passengers.value.copy(passengerList = Result2.Error(result.error))
            }
        }
    }

    /**
     * create ignores modelClass and returns provider.get() with an unchecked cast to T.
     */
    class PassengerViewModelFactory(private val provider: IndexedDataFactory) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            provider.get() as T
    }

}
