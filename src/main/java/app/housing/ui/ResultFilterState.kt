package app.housing.ui

import app.common.result.UInt
import app.filters.FilterItem
import app.model.RoomRequest
import java.util.Date

/**
 * The filter of one search-result list. SearchResultViewModel builds its RoomRequest from these
 * fields; null fields and empty lists filter nothing.
 */
data class ResultFilterState(
    val searchTerm: String? = null,
    val sortOrder: HousingSortType = HousingSortType.Suggested,
    val dateRange: DateRange? = null,
    val bounds: RoomRequest.SearchBounds? = null,
    val city: FilterItem? = null,
    val nameFilter: String? = null,
    val typeFilter: String? = null,
    val roomTypeFilter: List<Long> = emptyList(),
    val districtFilter: Long? = null,
    val minCapacity: Int? = null,
    val maxCapacity: Int? = null,
    val bedroomCount: Int? = null,
    val bedCount: Int? = null,
    val minPrice: UInt? = null,
    val maxPrice: UInt? = null,
    val isPrime: Boolean? = null,
    val isInstant: Boolean? = null,
    val isAroundLocation: Boolean? = null,
    val isNightly: Boolean? = null,
    val amenityIds: List<Long> = emptyList(),
    val houseTypeIds: List<Long> = emptyList(),
    val ruleIds: List<Long> = emptyList(),
    val tags: List<String> = emptyList(),
    val provinces: List<String> = emptyList(),
    /** Codes of the cities picked in the city selection; a room in any of them matches. */
    val cities: Set<String> = emptySet(),
) {
    /** Check-in and check-out days. */
    data class DateRange(val start: Date, val end: Date)
}
