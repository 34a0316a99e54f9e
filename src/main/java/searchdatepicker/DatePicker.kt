/*
 * Holds the search flow's date step. DatePickerArgs reads the flow's args from the navigation
 * Bundle. DatePickerViewModel loads the calendar months once, when it is created, and publishes a
 * DatePickerState. DatePickerObserver redraws the calendar and the action buttons for each state.
 * The months sit in their own LiveData inside the state, and after loading the view model sends
 * out a copied state so that observers draw the new months.
 */
package searchdatepicker

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import app.common.result.Result
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.repository2.RoomRepository
import app.util.date.DateHelper
import calendar.DateRangeSelection
import calendar.RangeCalendarView
import ir.cyvimex.app.R
import ir.cyvimex.search.searchflow.SearchFlowArgs
import ir.cyvimex.search.searchflow.datepicker.DatePickerFragment
import kotlinx.coroutines.launch

/**
 * Written (they stand nowhere): the search flow date step's arguments, state, view model and its
 * observer (search/searchflow/datepicker/DatePickerFragment).
 */
data class DatePickerArgs(val searchFlowArg: SearchFlowArgs?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerArgs {
            // Setting the class loader lets the Bundle unparcel SearchFlowArgs; with no
            // "searchFlowArg" key the args hold null.
            bundle.classLoader = SearchFlowArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return DatePickerArgs(bundle.getParcelable("searchFlowArg"))
        }
    }
}

data class DatePickerState(
    val range: DateRangeSelection,
    val months: LiveData<List<MonthEntity<SimpleDayEntity>>>,
)

class DatePickerViewModel(private val repository: RoomRepository) : ViewModel() {
    private val months = MutableLiveData<List<MonthEntity<SimpleDayEntity>>>()
    /**
     * The state starts with an empty range and no months, so the first draw shows an empty
     * calendar.
     */
    val mutableState = MutableLiveData<DatePickerState?>(DatePickerState(DateRangeSelection(), months))
    val state: LiveData<DatePickerState?> get() = mutableState

    init {
        // The calendar of this month to a year on, as the search's date sheet loads it.
        val from = DateHelper.today().firstDayOfMonth()
        val end = DateHelper.today().nextYear().lastDayOfMonth()
        viewModelScope.launch {
            val result = repository.getCalendar(from.date, end.date)
            // A failed result leaves the months empty and the state unchanged, and nothing retries
            // the load.
            if (result is Result.Success) {
                months.value = result.value
                // copy() makes a new, equal state object, and assigning it makes LiveData notify
                // its observers, which then read the months just set.
                mutableState.value = mutableState.value?.copy()
            }
        }
    }
}

/** Draws each state: the calendar with its picked range, and the step's two actions. */
class DatePickerObserver(
    private val fragment: DatePickerFragment,
    private val green: Int,
    private val gray: Int,
    private val enabled: ColorStateList,
    private val disabled: ColorStateList,
) : Observer<DatePickerState?> {
    override fun onChanged(value: DatePickerState?) {
        val state = value ?: return
        // Next needs a start date and skip needs an end date, so with only a start picked, next is
        // on and skip is off.
        fragment.setupActionButtons(nextEnabled = state.range.start != null, skipEnabled = state.range.end != null)
        // With no view the draw is skipped. The range's end decides between the enabled colors
        // with green and the disabled ones with gray.
        fragment.view?.findViewById<RangeCalendarView>(R.id.calendarView)
            ?.setMonths(state.months.value.orEmpty(), state.range, if (state.range.end != null) enabled else disabled, if (state.range.end != null) green else gray)
    }
}
