package core.app.discounting.newdiscount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.ValueSpec
import app.hosting.remote.HostRoomRepository
import core.app.data.model.Discount
import core.app.data.model.selection.SelectedRange
import core.app.util.event.Event
import core.app.util.state.LoadState
import core.errorMessage
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the new-discount screen's view model. It loads the room's calendar
 * for the next three months (its discounted days with it), keeps the picked days (a range, or day by
 * day), opens the next step with them, and sends the discount of the percent given there.
 */
class DiscountViewModel(
    private val repository: HostRoomRepository,
    private val roomId: Long,
    val mode: Mode,
) : ViewModel() {
    sealed class Mode {
        object Default : Mode()
    }

    /** Makes the screen's view model. */
    interface Factory : ViewModelProvider.Factory

    private val mutableState = MutableStateFlow(NewDiscountState())

    @JvmField
    val state: StateFlow<NewDiscountState> = mutableState

    init {
        load()
    }

    fun load() {
        mutableState.value = mutableState.value.copy(calendar = LoadState.LoadingState(), discounts = LoadState.LoadingState())
        viewModelScope.launch {
            val start = Date()
            val end = Date(start.time + 90L * 24 * 60 * 60 * 1000)
            mutableState.value = when (val result = repository.getRoomCalendarDetails(roomId, start, end)) {
                is Result.Success -> mutableState.value.copy(
                    calendar = LoadState.LoadSuccess(result.value),
                    discounts = LoadState.LoadSuccess(
                        result.value.flatMap { it.days }.filter { it.data.hasDiscount }.map { Discount(it.date) }
                    ),
                )
                is Result.Failure -> errorMessage(result.error).let {
                    mutableState.value.copy(calendar = LoadState.LoadError(it), discounts = LoadState.LoadError(it))
                }
            }
        }
    }

    fun setDaily(daily: Boolean) {
        mutableState.value = mutableState.value.copy(selection = mutableState.value.selection.copy(daily = daily, range = null, days = emptySet()))
    }

    fun selectRange(range: SelectedRange) {
        val selection = mutableState.value.selection
        mutableState.value = mutableState.value.copy(
            selection = if (selection.daily) {
                val day = range.end
                selection.copy(days = if (day in selection.days) selection.days - day else selection.days + day)
            } else {
                selection.copy(range = range)
            }
        )
    }

    fun submit() {
        val selection = mutableState.value.selection
        if (selection.isValid()) mutableState.value = mutableState.value.copy(nextStepEvent = Event(selection))
    }

    /** Sends a discount of [percent] on the picked days; [onResult] gets null when it is kept, or the error's words. */
    fun createDiscount(percent: Int, onResult: (String?) -> Unit) {
        val dates = mutableState.value.calendar.valueOrNull().orEmpty().flatMap { it.days }.map { it.date }
        val selection = mutableState.value.selection
        val range = selection.range
        val spec: ValueSpec<Date> = if (!selection.daily && range != null) {
            ValueSpec.Range(dates[minOf(range.start, range.end)], dates[maxOf(range.start, range.end)])
        } else {
            ValueSpec.Discrete(selection.days.mapNotNull { dates.getOrNull(it) }.toSet())
        }
        viewModelScope.launch {
            when (val result = repository.createDiscount(roomId, percent, spec)) {
                is Result.Success -> {
                    onResult(null)
                    load()
                }
                is Result.Failure -> onResult(errorMessage(result.error))
            }
        }
    }
}

/** Written (it stands nowhere): provides the screen's view model for its room and mode. */
class DiscountViewModelProvider(
    private val component: core.app.discounting.di.DiscountingComponent,
    private val roomId: dagger.internal.Factory<Long>,
    private val mode: dagger.internal.Factory<DiscountViewModel.Mode>,
) : dagger.internal.Provider<DiscountViewModel> {
    override fun get(): DiscountViewModel = DiscountViewModel(component.hostRoomRepository(), roomId.get(), mode.get())
}

/** Written (it stands nowhere): provides the screen's view model factory over the view model's provider. */
class DiscountViewModelFactoryProvider(private val viewModelProvider: DiscountViewModelProvider) :
    javax.inject.Provider<DiscountViewModel.Factory> {
    override fun get(): DiscountViewModel.Factory = object : DiscountViewModel.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
    }
}
