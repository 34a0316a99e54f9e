/*
 * Holds the immutable state of the search results screen: title and path, which filters are
 * available, map visibility, paged rooms, totals, focus and one-time events.
 */
package search.result

import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.common.result.Result2
import app.filters.QuickFilters
import app.model.AgencyInfoEntity
import app.model.LocationEntity
import app.model.RoomEntity2
import money.Price

data class SearchResultState(
    val title: String? = null,
    val path: String? = null,
    val primeFilterIsAvailable: Boolean = false,
    val instantFilterIsAvailable: Boolean = false,
    val aroundLocationFilterIsAvailable: Boolean = false,
    val nightlyFilterIsAvailable: Boolean = false,
    val showMap: Boolean = false,
    val rooms: PagedState<RoomEntity2> = PagedState.InitialState { it.id },
    val totalCount: Int = 0,
    val minPrice: Price = Price(0),
    val favoringError: ConsumableEvent<AppError>? = null,
    val focusedRoomIndex: Int = 0,
    val animateOnFocusedRoom: ConsumableEvent<LocationEntity>? = null,
    val pendingFirstAnimate: ConsumableEvent<LocationEntity>? = null,
    val agency: Result2<AgencyInfoEntity> = Result2.Empty,
    val quickFilters: List<QuickFilters> = emptyList(),
)
