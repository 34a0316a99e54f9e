/*
 * Composes a date range picker inside a column, giving it the current calendar data and selected
 * range read from the two states, and wiring its range setter, filter removal and data fetch to
 * the fragment's results view model.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import datepicker.DateRangePicker
import app.housing.ui.ResultFilterState
import kotlinx.coroutines.CoroutineScope
import search.result.RawSearchModel
import app.ui2.SwipeableState

@Composable
internal fun ColumnScope.BottomSheetContent(
    fragment: SearchResultFragment,
    scope: CoroutineScope,
    viewModel: SwipeableState,
    searchState: State<RawSearchModel>,
    filterState: State<ResultFilterState>,
) {
    val gateway = fragment.appOptions
    DateRangePicker(
        calenderDataState = searchState.value.calendarData,
        selectedDateRange = filterState.value.dateRange,
        appOptionGateway = gateway,
        setSelectedDateRange = fragment.searchState::setSelectedDateRange,
        removeDateRangeFilter = fragment.searchState::removeDateRangeFilter,
        fetchRawSearchData = fragment.searchState::fetchRawSearchData,
        onDismiss = ObserveResultsLauncher(scope, viewModel),
    )
}
