/*
 * Holds the search screen's state: the identifiers of the query being searched, filter and
 * calendar results, the paged rooms, user selections, favorites and the chosen date range. The
 * defaults describe a screen where nothing is loaded or selected yet. Two helpers derive values
 * from these fields: the room currently in focus, and a display string for the date range.
 */
package app.search.ui

import app.common.result.PagedState
import app.common.result.Result2
import app.common.result.UInt
import app.common.result.ValueSpec
import app.deeplink.PlpScreen
import app.filter.FilterItem
import app.filter.Province
import app.filter.Room2
import app.filter.SortOption
import app.filters.QuickFilters
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import java.util.Date

data class SearchState(
    val pageTitle: String = "",
    val boxCode: String? = null,
    val cityCode: String? = null,
    val permalink: String? = null,
    val provinceCode: String? = null,
    val searchExpression: String? = null,
    val landingType: PlpScreen.SearchRequest.LandingType? = null,
    val boundingLocation: FilterItem.BoundLocation? = null,
    val filters: Result2<List<FilterItem>> = Result2.Empty,
    val rooms: PagedState<Room2> = PagedState.InitialState { it.roomId },
    val showEmptyRoomComponent: Boolean = false,
    val favoriteRooms: Set<Long>? = null,
    val roomCount: Int = 0,
    val startPrice: UInt? = null,
    val dateRange: ValueSpec.Range<Date>? = null,
    val calendarData: Result2<List<MonthEntity<SimpleDayEntity>>> = Result2.Empty,
    val cities: Result2<List<Province>> = Result2.Empty,
    val selectedPersonCount: Int? = null,
    val includeAroundLocations: Boolean? = null,
    val selectedCities: List<String>? = null,
    val selectedProvinces: List<String>? = null,
    val quickFilters: List<QuickFilters> = emptyList(),
    val selectedQuickFilters: List<QuickFilters> = emptyList(),
    val selectedCityDistrict: app.filters.FilterItem? = null,
    val focusedRoomId: Long? = null,
    val sortType: SortOption = SortOption.CyvimexSuggestions,
    val queryParams: List<Pair<String, Any>>? = null,
    val mapTileSource: String? = null
) {
    // Searches only the items already loaded and returns the first room whose id equals
    // focusedRoomId. It returns null when no id is focused or when no loaded room matches.
    fun findFocusedRoom() : Room2? {
        focusedRoomId?.run { return rooms.getItems().find{ it.roomId == focusedRoomId } }
        return null
    }
    // Both ends of the range are formatted as "day month" in the Jalali calendar and joined as
    // "from - to". If either end is missing, the result is null instead of a half range.
    fun formatDateRange(): String? {
        val from = dateRange?.start?.let {
             {
                JalaliDate(it).apply {
                    parts = TimestampDate(it.time)
                }
            }().run { "${this.dayText} ${this.monthName2}" }
        }
        val to = dateRange?.end?.let {
             {
                JalaliDate(it).apply {
                    parts = TimestampDate(it.time)
                }
            }().run { "${this.dayText} ${this.monthName2}" }
        }

        return if(to != null && from != null) {
            "$from - $to"
        } else null
    }
}
