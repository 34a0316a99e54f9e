/*
 * Defines each input the search view model takes through onEvent. Objects carry no data, while
 * data classes carry what a screen action supplies, such as a room id, date range, sort option,
 * map bounds or filter lists.
 */
package app.search.ui

import app.common.result.ValueSpec
import app.filter.FilterItem as SearchFilter
import app.filter.SortOption
import app.filters.FilterItem
import app.filters.QuickFilters
import java.util.Date

/**
 * Sealed, so a when over events can be exhaustive without an else branch.
 */
sealed class SearchEvent {
    object ApplyFilters : SearchEvent()
    object CloseFilters : SearchEvent()
    object ClearFilters : SearchEvent()
    data class ToggleRoomFave(val roomId: Long) : SearchEvent()
    object OpenFilters : SearchEvent()
    data class SetSelectedDateRange(val selection: ValueSpec.Range<Date>) : SearchEvent()
    object ResetSelectedDateRange : SearchEvent()
    data class SetSortType(val sortType: SortOption) : SearchEvent()
    /**
     * All four edges are Double, so callers must keep the north, south, east, west order or the
     * box silently swaps sides.
     */
    data class SetSelectedBoundBox(
        val north: Double, val south: Double, val east: Double, val west: Double
    ) : SearchEvent()
    object Retry : SearchEvent()
    object Back : SearchEvent()
    data class SetCityFilter(val provinces: List<String>, val cities: List<String>) : SearchEvent()
    /**
     * SearchFilter is an import alias for app.filter.FilterItem, a different type from the
     * app.filters.FilterItem taken by SetCityDistrict.
     */
    data class SetFilters(val filters: List<SearchFilter>) : SearchEvent()
    data class SetPersonCountFilter(val personCount: Int) : SearchEvent()
    data class SetCityDistrict(val value: FilterItem?) : SearchEvent()
    object ExpandDistricts : SearchEvent()
    object CollapseDistricts : SearchEvent()
    data class SetQuickFilter(val value: QuickFilters?) : SearchEvent()
    data class SetFocusedRoomId(val roomId: Long?) : SearchEvent()
}
