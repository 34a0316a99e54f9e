/*
 * Builds the search result screen in Compose. A header and an active-filter bar sit above either a
 * room list or a cluster map, and a set of bottom sheets is stacked over them. The screen reads
 * three observable states from the fragment's view model through collectAsState and sends user
 * actions back as method references or lambdas on the view model or the fragment. Filter and list
 * actions that need more input open one of seven sheet states by launching show() in a remembered
 * coroutine scope. Map camera and cluster data live in a saveable ClusterMapState, which map
 * events from the room state update and which the search-area button hands back to the fragment.
 */
package ir.cyvimex.search.result

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetHost
import bottomsheet.SheetAnchor
import bottomsheet.rememberBottomSheetState
import designsystem.AppButton
import designsystem.AppButtonDefaults
import designsystem.LocalAppColors
import kotlinx.coroutines.launch
import modifiers.floatingShadow
import app.filters.FilterSelection
import resource.Resource
import app.map.cluster.ActiveFilters
import app.map.cluster.ClusterMap
import resultui.ClusterMapState
import resultui.ResultList
import roomcard.RoomCard

/**
 * Holds only the fragment, which supplies the view model, navigation helpers and every sheet body,
 * so all behaviour is routed through it.
 */
internal class SearchResultContent2(
    val fragment: SearchResultFragment
) {

    /**
     * An extension on BoxWithConstraintsScope, so it must be called inside a BoxWithConstraints.
     * The Column and the sheet hosts emitted after it share that box, and the later hosts draw on
     * top of the Column.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Tied to this composition, so sheet animations and the scroll-to-top animation launched
        // from it are cancelled when Content leaves composition.
        val scope = rememberCoroutineScope()
        // Seven independent sheet states, all starting collapsed and dismissible. Each one is
        // opened by a callback below and rendered by the BottomSheetHost with the same state at
        // the end of Content.
        val shortSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )
        val resultSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )
        val qfaSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )
        val cityPickerSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )
        val districtPickerSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )
        // Unlike the other six, this state passes allowIntermediate = false.
        val hideSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = false,
            isDismissible = true
        )
        val shareSheet = rememberBottomSheetState(
            initialAnchor = SheetAnchor.Collapsed(),
            allowIntermediate = true,
            isDismissible = true
        )

        // The filter and map states are collected outside the Column because the sheet hosts below
        // also use them.
        val activeFilterState by fragment.viewModel.filterStateView.collectAsState()
        val mapState by fragment.viewModel.mapStateView.collectAsState()

        Column(modifier = Modifier.fillMaxSize()) {
            val searchState by fragment.viewModel.roomsStateView.collectAsState()
            val isMapVisible = searchState.isMapVisible
            // Only the search-area button in map mode uses this, swapping its label for a spinner
            // while rooms are loading.
            val isLoading = searchState.rooms is Resource.Loading
            // rememberSaveable with ClusterMapState.Saver keeps map clustering state across
            // recreation. It sits outside the list/map branch, so toggling modes does not reset
            // it.
            val clusterMapState = rememberSaveable(saver = ClusterMapState.Saver) { ClusterMapState() }

            Spacer(modifier = Modifier.height(8.dp))
            // The header is shown only in list mode and fades out when the map takes over.
            AnimatedVisibility(
                visible = !isMapVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                fragment.SearchHeader(searchState)
            }

            val removeDateRangeFilter = fragment.viewModel::removeDateRangeFilter
            val removePersonFilter = fragment.viewModel::removePersonFilter
            val removeAllHouseTypesFilter = fragment.viewModel::removeAllHouseTypesFilter
            val toggleJustInstant = fragment.viewModel::toggleJustInstant
            val toggleNightly = fragment.viewModel::toggleNightly
            val removeAllProvincesFilter = fragment.viewModel::removeAllProvincesFilter
            // Arguments are positional, so their order must match ActiveFilters' parameters. The
            // five sheet-opening lambdas target shortSheet, resultSheet, hideSheet, qfaSheet and
            // districtPickerSheet, in that order.
            ActiveFilters(
                Modifier.fillMaxWidth(),
                activeFilterState,
                searchState,
                mapState,
                { scope.launch { shortSheet.show() } },
                removeDateRangeFilter,
                { scope.launch { resultSheet.show() } },
                removePersonFilter,
                { scope.launch { hideSheet.show() } },
                { scope.launch { qfaSheet.show() } },
                removeAllHouseTypesFilter,
                toggleNightly,
                toggleJustInstant,
                { scope.launch { districtPickerSheet.show() } },
                removeAllProvincesFilter
            )
            Spacer(modifier = Modifier.height(12.dp))

            Box {
                val focusedIndex = searchState.focusedRoomIndex
                // Recomputed only when the index or the item list changes. getOrNull yields null
                // for an index outside the list, so with 3 items an index of 5 gives null and no
                // room card is drawn.
                val focusedRoom = remember(focusedIndex, searchState.rooms.items) {
                    searchState.rooms.items.getOrNull(focusedIndex)
                }
                // Runs during composition: whenever the room state carries a map event, consume
                // passes it to clusterMapState.update together with the current search state.
                searchState.mapEvent?.consume { event ->
                    clusterMapState.update(event, searchState)
                }

                if (!isMapVisible) {
                    // Remembered inside the list branch, so the state leaves composition when the
                    // map is shown. Returning to the list creates a new one starting at the top.
                    val listState = rememberLazyListState()
                    val uriHandler = LocalUriHandler.current
                    val openRoomDetail = fragment::openRoomDetail
                    val toggleFave = fragment.viewModel::toggleFave
                    val updateAroundLocation = fragment.viewModel::updateAroundLocation
                    val loadMoreRooms = fragment.viewModel::loadMoreRooms
                    val resetFilters = fragment.viewModel::resetFilters
                    // The same view model method as loadMoreRooms, passed again under the retry
                    // parameter.
                    val retryLoadMore = fragment.viewModel::loadMoreRooms
                    val dialToAgency = fragment::dialToAgency
                    // Positional arguments again. The lambdas capture uriHandler for link and
                    // support navigation, open cityPickerSheet and shareSheet, and forward both
                    // banner arguments unchanged.
                    ResultList(
                        Modifier.fillMaxHeight(),
                        searchState,
                        activeFilterState,
                        openRoomDetail,
                        toggleFave,
                        updateAroundLocation,
                        loadMoreRooms,
                        { scope.launch { cityPickerSheet.show() } },
                        resetFilters,
                        retryLoadMore,
                        listState,
                        dialToAgency,
                        { link -> fragment.openLink(uriHandler, link) },
                        { scope.launch { shareSheet.show() } },
                        { fragment.openSupport(uriHandler) },
                        { first, second -> fragment.onBannerClick(first, second) }
                    )
                    // This floating controls row is overlaid on the bottom of the list inside the
                    // enclosing Box.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        // This weighted column and the weighted Spacer at the end take equal
                        // space, so the map button stays centred whether or not the scroll-to-top
                        // button is shown.
                        Column(modifier = Modifier.weight(1f)) {
                            // Appears once the first visible item is no longer index 0 and
                            // animates the list back to the first item.
                            AnimatedVisibility(
                                visible = listState.firstVisibleItemIndex != 0,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                AppButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
                                    Text(text = stringResource(R.string.search_result_scroll_top))
                                }
                            }
                        }
                        AppButton(
                            onClick = { fragment.showMap() },
                            modifier = Modifier.floatingShadow()
                        ) {
                            Text(text = stringResource(R.string.search_result_map))
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Marker taps set the focused room in the view model. The second callback
                        // is an empty lambda, and the map receives the same focused index and
                        // items used for the card below.
                        ClusterMap(
                            Modifier.fillMaxSize(),
                            fragment.viewModel::setFocusedRoom,
                            {},
                            searchState.focusedRoomIndex,
                            searchState.rooms.items,
                            clusterMapState
                        )
                        // The search-area button sits at the start and the list button at the end,
                        // pushed apart by the weighted Spacer.
                        Row(modifier = Modifier.fillMaxSize()) {
                            // Passes the live clusterMapState so the fragment can search within
                            // the area currently shown on the map.
                            AppButton(
                                onClick = { fragment.searchInMapArea(clusterMapState) },
                                modifier = Modifier.floatingShadow().padding(16.dp),
                                colors = AppButtonDefaults.colors(
                                    LocalAppColors.current.surface,
                                    LocalAppColors.current.onSurface
                                )
                            ) {
                                if (isLoading) {
                                    CircularProgressIndicator()
                                } else {
                                    Text(text = stringResource(R.string.search_result_search_area))
                                }
                            }
                            Spacer(modifier = Modifier.weight(1f))
                            AppButton(
                                onClick = { fragment.showList() },
                                modifier = Modifier.floatingShadow().padding(16.dp),
                                colors = AppButtonDefaults.colors(
                                    LocalAppColors.current.surface,
                                    LocalAppColors.current.onSurface
                                )
                            ) {
                                Text(text = stringResource(R.string.search_result_list))
                            }
                        }
                        // The card overlays the map's bottom edge only while the focused index
                        // resolves to a room.
                        if (focusedRoom != null) {
                            val tags = focusedRoom.tags
                            // These two flags come from exact tag strings, so a tag spelled
                            // differently leaves the matching flag false.
                            val isNightly = tags.contains("nightly")
                            val hasAirportShuttle = tags.contains("airport-shuttle")
                            // A missing first image or city name becomes an empty string. The
                            // close action clears focus, which makes focusedRoom null and removes
                            // the card on the next composition.
                            RoomCard(
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                focusedRoom.imageUrls.firstOrNull() ?: "",
                                focusedRoom.title,
                                focusedRoom.cityName ?: "",
                                focusedRoom.rate,
                                focusedRoom.reviewCount,
                                focusedRoom.price,
                                focusedRoom.discountedPrice,
                                focusedRoom.isInstant,
                                focusedRoom.isFave,
                                hasAirportShuttle,
                                focusedRoom.capacity,
                                focusedRoom.roomCount,
                                focusedRoom.area,
                                focusedRoom.isPromoted,
                                isNightly,
                                focusedRoom.isNew,
                                { fragment.openRoomDetail(focusedRoom.id) },
                                { fragment.viewModel.clearFocusedRoom() },
                                { fragment.viewModel.toggleFave(focusedRoom.id) }
                            )
                        }
                    }
                }
            }
        }

        // Each host renders its sheet body from the fragment and receives the shared scope and its
        // own state, so the body can hide itself.
        BottomSheetHost(state = shortSheet) {
            fragment.ShortSheetContent(scope, shortSheet, mapState, activeFilterState)
        }
        BottomSheetHost(state = resultSheet) {
            fragment.ResultSheetContent(scope, resultSheet)
        }
        BottomSheetHost(state = qfaSheet) {
            fragment.QfaSheetContent(scope, qfaSheet)
        }
        BottomSheetHost(state = cityPickerSheet) {
            fragment.CityPickerSheetContent(scope, cityPickerSheet)
        }
        BottomSheetHost(state = districtPickerSheet) {
            fragment.DistrictPickerSheetContent(scope, districtPickerSheet)
        }
        BottomSheetHost(state = hideSheet) {
            fragment.HideSheetContent(scope, hideSheet)
        }

        // The room state is collected a second time here to pick the first quick filter whose
        // filterType is Selected. The result is null when none is selected.
        val qfaSelectedState = fragment.viewModel.roomsStateView.collectAsState().value.quickFilters
            .find { it.filterType is FilterSelection.Selected }
        (qfaSelectedState?.filterType as? FilterSelection.Selected)?.let { selected ->
            BottomSheetHost(state = shareSheet) {
                fragment.ShareSheetContent(selected, scope, shareSheet)
            }
        }
    }
}
