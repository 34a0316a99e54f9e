/*
 * Reloads rooms by passing freshly built search parameters to fetchRooms.
 */
package search.result

internal suspend fun SearchResultViewModel.fetchCurrentProvinces() {
        fetchRooms(buildSearchParams())
    }
