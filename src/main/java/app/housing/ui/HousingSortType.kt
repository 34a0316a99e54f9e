package app.housing.ui

/**
 * Sort order of the search-result list; SearchResultViewModel maps each to a RoomRequest.SearchType.
 */
enum class HousingSortType { Suggested, Improved, HighPrice, LowPrice }
