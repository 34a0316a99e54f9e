package app.cityselect

import app.housing.ui.ResultFilterState
import app.model.RawSearchFilterEntity

/**
 * Search filter state
 *
 * Holds the raw filter options and the currently active filter.
 */

data class SearchFilterState(
    val rawAmenitiesGroups: List<RawSearchFilterEntity.FilterGroup>? = null,
    val rawHouseTypes: List<RawSearchFilterEntity.FilterGroup.FilterItem>? = null,
    val rawRules: List<RawSearchFilterEntity.FilterGroup.FilterItem>? = null,
    val rawTags: List<RawSearchFilterEntity.FilterGroup.FilterItem>? = null,

    // Availability flags
    val primeIsAvailable: Boolean = true,
    val instantIsAvailable: Boolean = true,
    val nightlyIsAvailable: Boolean = false,

    // Currently active filter
    val activeFilter: ResultFilterState? = null,
)
