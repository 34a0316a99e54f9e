/*
 * Holds the list screen's state in a flow. The category starts from the navigation argument, and
 * loading for the argument's target date begins as soon as the view model is created. Each fetch
 * sets Loading, then Ok or Error when the repository returns.
 */
package ir.cyvimex.lanberel.in_out_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository2.ListingRepository
import app.common.result.toMessage
import app.common.result.Result2 as Resource
import app.common.result.Result

class InOutListViewModel(
    private val repository: ListingRepository,
    private val navArg: InOutNavArg,
) :
    ViewModel() {

    // local states
    private val mutableState = MutableStateFlow(
        InOutState(
            result = Resource.Empty,
            category = navArg.category
        )
    )
    val state = mutableState.asStateFlow()

    /** The state as the category actions set it (SelectInCategoryAction, SelectOutCategoryAction). */
    internal val internalState get() = mutableState

    // getting data
    init {
        fetchInOutInfo()
    }

    fun fetchInOutInfo() {
        // Loading is set before the launch, so the screen switches to placeholders at once. Every
        // update copies the current value, so a category chosen during the request is kept.
        mutableState.value = mutableState.value.copy(result = Resource.Loading())
        viewModelScope.launch {
            // A failure keeps the repository's errorCode alongside the converted message.
            when (val result = repository.getSchedule(navArg.targetDate)) {
                is Result.Success ->
                    mutableState.value = mutableState.value.copy(result = Resource.Ok(result.value))

                is Result.Failure ->
                    mutableState.value = mutableState.value.copy(
                        result = Resource.Error(result.error.toMessage(), result.errorCode)
                    )
            }
        }
    }

    interface Factory {
        fun create(navArg: InOutNavArg): InOutListViewModel
    }
}
