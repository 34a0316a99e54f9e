package calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.repository2.RoomRepository
import app.util.date.DateHelper
import core.Resource
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.DateSegment

/** The days picked on the search's calendar dialog: none, a first day, or a first and a last day. */
data class CalendarSelection(val segment: DateSegment? = null) {
    /** The selection of [segment]; a segment that ends before it starts is refused. */
    fun withSegment(segment: DateSegment): CalendarSelection {
        check(segment.start >= 0 && segment.end >= segment.start) { "The range ends before it starts: $segment" }
        return CalendarSelection(segment)
    }
}

/** The calendar dialog's state: the loaded months and the picked days, with their dates. */
data class CalendarState(
    val result: Resource<List<MonthEntity<SimpleDayEntity>>> = Resource.Idle,
    val selection: CalendarSelection = CalendarSelection(),
) {
    private val days: List<DayEntity<SimpleDayEntity>>
        get() = result.dataOrNull().orEmpty().flatMap { it.days }

    val startDate: Date?
        get() = selection.segment?.let { days.getOrNull(it.start)?.date }

    /** The check-out day: none until a last day after the first is picked. */
    val endDate: Date?
        get() = selection.segment?.takeIf { it.end > it.start }?.let { days.getOrNull(it.end)?.date }
}

/** The search's calendar dialog's view model: this month to a year on, and the picked range. */
class CalendarViewModel(private val repository: RoomRepository) : ViewModel() {
    val mutableState = MutableStateFlow(CalendarState())
    val state: StateFlow<CalendarState> get() = mutableState

    init {
        val from = DateHelper.today().firstDayOfMonth()
        val to = DateHelper.today().nextYear().lastDayOfMonth()
        mutableState.value = mutableState.value.copy(result = Resource.Loading())
        viewModelScope.launch {
            val result = when (val months = repository.getCalendar(from.date, to.date)) {
                is Result.Success -> Resource.Success(months.value)
                is Result.Failure -> Resource.Failure(months.error)
            }
            mutableState.value = mutableState.value.copy(result = result)
        }
    }

    /** Drops the picked days. */
    fun clearSelection() {
        mutableState.value = mutableState.value.copy(selection = CalendarSelection())
    }
}
