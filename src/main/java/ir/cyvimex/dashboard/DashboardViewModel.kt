/*
 * Keeps the dashboard state in a mutable flow and exposes it as a read-only state flow for the
 * screen to collect. Construction starts two coroutines in the view model scope: the rooms summary
 * load and a dashboard info fetch that is handed this view model. Each result replaces the state
 * with a copy, so loads only change their own fields.
 */
package ir.cyvimex.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.dashboard.compose.DashboardState
import app.dashboard.compose.FetchHostDashboardInfoCoroutine
import app.repository2.RoomRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(internal val repository: RoomRepository) :
    ViewModel() {

    /**
     * Both state fields start as null until a load stores a value.
     */
    internal val uiState = MutableStateFlow(DashboardState(null, null))
    val state: StateFlow<DashboardState> = uiState.asStateFlow()

    init {
        getHostBookingsSummary()
        viewModelScope.launch(block = FetchHostDashboardInfoCoroutine(this, null))
    }

    // Loads the summary from the repository and stores the outcome in the state.
    fun getHostBookingsSummary() {
        viewModelScope.launch {
            // The repository result is mapped onto the state's own result type, Ok for success and
            // Error for failure, so the screen can show either outcome.
            when (val result = repository.listAllRooms()) {
                is Result.Success -> {
                    uiState.value =
                        uiState.value.copy(roomsSummary = Result2.Ok(result.value))
                }

                is Result.Failure -> {
                    uiState.value =
                        uiState.value.copy(roomsSummary = Result2.Error(result.error))
                }
            }
        }
    }

    interface DashboardViewModelFactory {
        /**
         * The create method takes no arguments, so any implementation has to supply the repository
         * itself.
         */
        fun create(): DashboardViewModel
    }
}
