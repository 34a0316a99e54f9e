/*
 * Builds the search screen's lazy list from the current search state and the filter scroll states.
 * The class implements Function1 of LazyListScope, so an instance can be passed wherever list
 * content is expected, and invoke emits items in a fixed order. That order is the search bar, the
 * sticky filter header, the page title, quick filters, then either the empty-result item or one
 * card per room, and finally a trailing row. While isLoading is true, only the sticky header is
 * emitted, because isLoading.value is read on every invoke.
 */
package app.search.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.PagedState
import app.listing.ListingDetails
import app.ui2.SwipeableState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class SearchContent(
    private val state: SearchState,
    private val isLoading: MutableState<Boolean>,
    private val onSearchClick: () -> Unit,
    private val onClearClick: () -> Unit,
    private val navigator: SearchRoomsViewModel,
    private val callbacks: CoroutineScope,
    private val cityFilterState: SwipeableState,
    private val dateRangeState: SwipeableState,
    private val personCountState: SwipeableState,
    private val sortState: SwipeableState,
    private val roomFilterState: SwipeableState,
    private val quickFilterState: SwipeableState,
    private val onPairSelected: (String, String) -> Unit,
    private val onRoomIdClick: (Long) -> Unit,
    private val onCodeSelected: (String) -> Unit
): Function1<LazyListScope, Unit> {

    /**
     * OptIn is required because stickyHeader is experimental foundation API. Each call rebuilds
     * the item list from the state captured at construction and from the isLoading value current
     * at that moment.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyScope: LazyListScope) {
        if (!isLoading.value) {
            // Fixed string keys let the lazy list keep each item's identity and scroll position
            // across recompositions when items above it appear or disappear.
            lazyScope.item(key = "search_bar") {
                SearchV2ItemLambda(
                    onSearchClick = onSearchClick,
                    onClearClick = onClearClick
                )
            }
        }

        // Item 2: Sticky Filter Bar
        lazyScope.stickyHeader(key = "filters") {
            SearchStickyHeaderContent(
                state = state,
                navigator = navigator,
                callbacks = callbacks,
                cityFilterState = cityFilterState,
                dateRangeState = dateRangeState,
                personCountState = personCountState,
                sortState = sortState,
                roomFilterState = roomFilterState
            )
        }


        if (!isLoading.value) {
            lazyScope.item(key = "page_title") {
                SearchResultItemContent(state = state)
            }


            // The quick filter row is added only when the state holds at least one quick filter,
            // so an empty list leaves no blank row.
            if (state.quickFilters.isNotEmpty()) {
                lazyScope.item(key = "quick_filters") {
                    RoomsListItemsContent(
                        callbacks = callbacks,
                        scrollState = quickFilterState,
                        state = state,
                        navigator = navigator
                    )
                }
            }

            val showEmptyRoomComponent = state.showEmptyRoomComponent
            val rooms = state.rooms

            // This choice follows the showEmptyRoomComponent flag, not the size of the room list.
            // If the flag is false and the list is empty, nothing is emitted here.
            if(showEmptyRoomComponent) {
                lazyScope.item {
                    EmptyFilterResultItem(
                        navigator = navigator
                    )
                }
            } else {
                // Each roomId must be unique within the loaded items, because the lazy list
                // rejects duplicate keys.
                val rooms1 = rooms.getItems()
                lazyScope.items(
                    items = rooms1,
                    key = { it.roomId }
                ) { room ->
                    val alignedModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                    // The main image goes first, followed by the gallery titles; for example main
                    // "a" with gallery ["b","c"] gives ["a","b","c"]. Null media titles give an
                    // empty list.
                    val mainImage = room.roomMediaTitles?.run { listOf(room.roomMediaTitles.mainImageTitle) + room.roomMediaTitles.galleryImagesTitles }?: emptyList()
                    val amenities = room.roomFeatureIcons?.toImmutableList() ?: persistentListOf()
                    val cityName = room.cityFaName ?: ""
                    // A missing rate is shown as 0 instead of being hidden.
                    val rating = room.rate?.toFloat() ?: 0f
                    val maxPersons = room.personCapacity
                    // The minimum is the capacity minus the extra capacity; for example, capacity
                    // 6 with 2 extra gives 4.
                    val minPersons = maxPersons - room.extraPersonCapacity
                    val isFastBooking = room.isInstantBook
                    // A null favorites set counts as not favorite.
                    val isFavorite = state.favoriteRooms?.contains(room.roomId)?:false
                    // Tags are lowercased before comparison, so "Airport-Shuttle" also matches.
                    val isAirportShuttle = room.tagCodes?.map { it.lowercase() }?.contains("airport-shuttle")?:false
                    // Both handlers are remembered with the room as a key, so a new handler object
                    // is created only when the navigator, the callback or the room changes.
                    val bookingPreviewHandler = remember(navigator, room) {
                        BookingPreviewState(navigator, room)
                    }
                    val favoriteToggleHandler = remember(onRoomIdClick, room) {
                        RoomIdCallbackInvoker(onRoomIdClick, room)
                    }

                    ListingDetails(
                        modifier = alignedModifier,
                        roomImages = mainImage,
                        amenities = amenities,
                        roomName = room.roomName,
                        cityName = cityName,
                        rating = rating,
                        maxPersons = maxPersons,
                        minPersons = minPersons,
                        roomType = room.bedRoomCount,
                        numberOfReviews = room.commentsCount,
                        isGoldRatingBadge = room.isPrimeRoom,
                        isFastBooking = isFastBooking,
                        originalPrice = room.basePrice,
                        afterDiscount = room.totalPrice,
                        averagePrice = room.averagePrice,
                        afterDiscountAverage = room.afterDiscountAverage,
                        afterDiscountCount = room.afterDiscount,
                        discountPercentage = room.totalDiscountValue,
                        isNewRoom = room.isNew,
                        isVillaRoom = room.isNightly,
                        isAirportShuttle = isAirportShuttle,
                        daysCount = room.totalNights,
                        videoUrl = room.videoUrl,
                        thumbnailUrl = room.virtualTourUrl,
                        isFavorite = isFavorite,
                        onClick = bookingPreviewHandler,
                        onPriceInfoClick = onPairSelected,
                        onFavoriteClick = favoriteToggleHandler,
                        onCodeDiscount = onCodeSelected,
                    )

                    // The spacer sits inside each room item, so the 24dp gap follows every card,
                    // including the last one.
                    Spacer(Modifier.height(24.dp))
                }


            }

            // The trailing row depends only on rooms being LoadedState. It sits outside the empty
            // branch, so it also appears together with the empty-result item.
            if (rooms is PagedState.LoadedState) {
                lazyScope.item {
                    SearchComposableLambdas.itemRow(this)
                }
            }


        }
    }

}
