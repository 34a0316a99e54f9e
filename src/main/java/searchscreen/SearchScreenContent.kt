/*
 * Lays out the guest search screen in Compose and ties it to SearchRoomsViewModel. The view
 * model's uiState is collected into state and redrawn on every change, user actions go back as
 * SearchEvent values through onEvent, and one-off SearchEffect values arrive on the effects flow.
 * Five bottom-sheet states are created once and shared between the sticky header's chips and the
 * sheets drawn at the bottom of the Box. Those sheets collapse themselves through the same states.
 * Paging is driven from the list's scroll state: reaching the last row asks the view model for the
 * next page.
 */
package searchscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.R
import app.common.result.PagedState
import app.common.result.Result2
import app.filter.FilterItem
import app.filter.ui.FilterItemsContent
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.mutableStateOf
import components.SheetHeader
import app.filter.Room2
import app.roomlist.GenericSnackbarHostState
import app.datepicker2.CalendarBottomSheet
import app.search.ui.EmptyAction
import app.search.ui.RoomsBottomSheetContent
import app.search.ui.RoomsListItemsContent
import app.search.ui.SelectedTagHandler
import app.search.ui.SearchComposableLambdas
import app.search.ui.SearchEffect
import app.search.ui.SearchEvent
import app.search.ui.SearchResultItemContent
import app.search.ui.SearchRoomsViewModel
import app.search.ui.SearchState
import app.search.ui.SearchStickyHeaderContent
import app.search.ui.SnackbarHostContent
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.SwipeableState
import app.ui2.rememberBottomSheetState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import search.ui.personcount.SelectPersonCountBottomSheet
import app.sort.SortBottomSheet

/**
 * The whole guest search screen (SearchV2Fragment's content): the search bar, the sticky filter
 * chips, the page title with the room count, the quick-filter chips, the found rooms page by page,
 * the city sheet, the sort sheet and the guest-count sheet.
 * Errors that the view model sends show in the snackbar host; the navigation callbacks leave the
 * screen (location picker, a room's detail, a room's video, the sign-in answer, back, a URL).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchScreenContent(
    navController: NavHostController,
    viewModel: SearchRoomsViewModel,
    isDebugMode: Boolean,
    onSearchLocationPickerRequest: () -> Unit,
    onScrollToRequest: (Long) -> Unit,
    onScreenshotRequest: (String, String) -> Unit,
    onAdvertisementListRequest: () -> Unit,
    navigateUp: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // collectAsState on a StateFlow starts from its current value, so state is there on the first
    // frame; each new value recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    // Coroutines launched on this scope (sheet collapses, snackbars) belong to this composition
    // and are cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // The same listState goes to the LazyColumn and to the end-of-list check below, so both see
    // one scroll position.
    val listState = rememberLazyListState()
    // remember keeps one snackbar host across recompositions; a fresh host on each pass would lose
    // the snackbar being shown.
    val snackbarState = remember { GenericSnackbarHostState<Result2<String>>() }

    // Each sheet starts collapsed and, with skipHalfExpanded, moves straight between collapsed and
    // expanded. A sheet's chip in the sticky header and the BottomSheet below must get the same
    // state object, or the chip would open a different sheet.
    val cityFilterState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    val dateRangeState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    val personCountState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    val sortState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    val roomFilterState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)

    // Effects: an error shows in the snackbar; Completed is the answer that needs the next screen.
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, this collection starts again only when a different view model is
        // passed, and it runs while the screen is composed.
        viewModel.effects.collect { effect ->
            when (effect) {
                is SearchEffect.ShowError -> scope.launch {
                    // showSnackbar suspends until the snackbar goes away, so it runs in its own
                    // launch; inline, it would hold up every later effect.
                    snackbarState.showSnackbar(Result2.Error(effect.error), null, SnackbarDuration.Short)
                }
                SearchEffect.Completed -> onAdvertisementListRequest()
                // Dismissed closes whatever snackbar is showing; with none showing, nothing
                // happens.
                SearchEffect.Dismissed -> snackbarState.currentSnackbarData?.dismiss()
            }
        }
    }

    // The next page is asked for once the last room is on screen and the server reported more.
    val atEnd = remember {
        // derivedStateOf reads layoutInfo on every scroll but only reports a change when the
        // true/false answer flips, so the flow below is not woken per pixel.
        derivedStateOf {
            val info = listState.layoutInfo
            // Example: 23 items in all and the last visible index is 22, so 22 + 1 == 23 and atEnd
            // is true. With nothing laid out, lastOrNull gives null, -1 + 1 == 0 matches a count
            // of 0, and the totalItemsCount > 0 test keeps an empty list from counting as at the
            // end.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 == info.totalItemsCount
        }
    }
    LaunchedEffect(listState) {
        // distinctUntilChanged with filter { it } gives one signal per arrival at the end: staying
        // there sends nothing more, while scrolling away and back sends again.
        snapshotFlow { atEnd.value }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                // Reads the view model's current value at the moment of the signal, so the check
                // sees the latest rooms.
                val rooms = viewModel.uiState.value.rooms
                // Only a populated list whose last page reported hasMore asks for more; loading,
                // empty or error states send nothing.
                if (rooms is PagedState.PopulatedState && rooms.hasMore) viewModel.onEvent(SearchEvent.ExpandDistricts)
            }
    }

    // While the sort sheet shows, back collapses it; when disabled, back goes on to the next
    // handler. None of the other sheets gets a back handler here.
    BackHandler(enabled = sortState.isVisible()) { scope.launch { sortState.collapse() } }

    // The sheets and the snackbar host come after the Column in this Box, so they are drawn over
    // the list.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            SearchBar(state.pageTitle, navigateUp, onSearchLocationPickerRequest)
            // The debug line shows the raw landing type, sort type and room count.
            if (isDebugMode) {
                Text(
                    "${state.landingType} ${state.sortType} ${state.roomCount}",
                    Modifier.padding(horizontal = 16.dp),
                    style = LocalTypography.current.bodySm
                )
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // stickyHeader keeps the filter chips pinned at the top while the rooms scroll
                // under them; the fixed keys let the list keep its position when these rows
                // update.
                stickyHeader(key = "filters") {
                    SearchStickyHeaderContent(
                        state = state,
                        navigator = viewModel,
                        callbacks = scope,
                        cityFilterState = cityFilterState,
                        dateRangeState = dateRangeState,
                        personCountState = personCountState,
                        sortState = sortState,
                        roomFilterState = roomFilterState
                    )
                }
                item(key = "page_title") { SearchResultItemContent(state = state) }
                // The quick-filter chips (the room types), as the first commit's SearchContent puts them.
                if (state.quickFilters.isNotEmpty()) {
                    // The row is left out entirely when there are no quick filters, so no empty
                    // space is reserved.
                    item(key = "quick_filters") { RoomsListItemsContent(state, viewModel, scope, cityFilterState) }
                }
                // Adds either the empty-result message or the rooms plus a loading row. A tapped
                // room's id goes to onScrollToRequest.
                roomItems(state, viewModel, onScrollToRequest, onScreenshotRequest, onOpenUrl)
            }
        }

        BottomSheet(sortState) {
            // Picking an option sends SetSortType and collapses the sheet; dismiss only collapses
            // it and leaves the sort as it was.
            SortBottomSheet(
                state.sortType,
                onSortOptionClick = {
                    viewModel.onEvent(SearchEvent.SetSortType(it))
                    scope.launch { sortState.collapse() }
                },
                dismiss = { scope.launch { sortState.collapse() } },
            )
        }

        // The city chip's sheet: the provinces' cities to pick; apply sends them, clear drops them.
        BottomSheet(cityFilterState) {
            Column { RoomsBottomSheetContent(state, viewModel, scope, cityFilterState) }
        }

        // The date chip's sheet (as app/search/ui/SearchV2BottomSheetLambda has it): the picked nights
        // set the search's check-in/out, retry reloads the calendar, close collapses the sheet.
        BottomSheet(dateRangeState) {
            CalendarBottomSheet(
                state.calendarData, state.dateRange, isDebugMode,
                SelectedTagHandler(viewModel),
                EmptyAction, { viewModel.onEvent(SearchEvent.CollapseDistricts) },
                { scope.launch { dateRangeState.collapse() } }
            )
        }

        // The room-filter chip's sheet: the search's filters (price, guests, bedrooms, instant, types,
        // amenities) a row each; apply sends the edited filters and closes the sheet.
        BottomSheet(roomFilterState) {
            // The lambda turns the edited list into a SetFilters event; RoomFilterSheet collapses
            // its sheet itself after calling it.
            RoomFilterSheet(state.filters, scope, roomFilterState) { viewModel.onEvent(SearchEvent.SetFilters(it)) }
        }

        // The guest-count chip's sheet: done sends the count, clear resets it; both close the sheet.
        BottomSheet(personCountState) {
            SelectPersonCountBottomSheet(
                state.selectedPersonCount,
                { viewModel.onEvent(SearchEvent.SetPersonCountFilter(it)) },
                { viewModel.onEvent(SearchEvent.ApplyFilters) },
                { scope.launch { personCountState.collapse() } }
            )
        }

        // The host is drawn only while a snackbar is showing. It comes last in the Box, so it sits
        // above the sheets.
        snackbarState.currentSnackbarData?.let { SnackbarHostContent(it, snackbarState) }
    }
}

/**
 * Adds the result rows to the list. When showEmptyRoomComponent is true, only the message and its
 * clear-filters button are added and the return skips the rooms and the loading row.
 */
private fun LazyListScope.roomItems(
    state: SearchState,
    viewModel: SearchRoomsViewModel,
    onRoomClick: (Long) -> Unit,
    onVideoClick: (String, String) -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    if (state.showEmptyRoomComponent) {
        item(key = "empty") {
            Column(
                Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.search_empty_result), style = LocalTypography.current.bodyLg)
                // Clear filters sends ClearFilters; whether the message stays is then up to the
                // state the view model sends back.
                TextButton(onClick = { viewModel.onEvent(SearchEvent.ClearFilters) }) {
                    Text(stringResource(R.string.search_clear_filters))
                }
            }
        }
        return
    }
    // Rows are keyed by roomId, so a row keeps its place across favourite toggles and new pages.
    // LazyColumn keys must be unique, so each roomId may appear only once in the list. A null
    // favourites set counts as not favourite.
    items(state.rooms.getItems(), key = { it.roomId }) { room ->
        RoomItem(
            room,
            isFavorite = state.favoriteRooms?.contains(room.roomId) ?: false,
            onClick = { onRoomClick(room.roomId) },
            onFavoriteClick = { viewModel.onEvent(SearchEvent.ToggleRoomFave(room.roomId)) },
            onVideoClick = onVideoClick,
            onOpenUrl = onOpenUrl
        )
    }
    // While a page loads (LoadedState is the state fetchRooms sets before the request).
    if (state.rooms is PagedState.LoadedState) {
        // The loading row goes after the last room, so it shows at the bottom while the next page
        // is fetched.
        item(key = "loading", content = SearchComposableLambdas.itemRow)
    }
}

/**
 * Shows the page title, or the search hint in the secondary colour when the title is blank.
 * Tapping the text opens the location picker and the arrow goes back.
 */
@Composable
private fun SearchBar(title: String, onBack: () -> Unit, onSearchClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        Text(
            title.ifBlank { stringResource(R.string.search_bar_hint) },
            Modifier
                .weight(1f)
                .border(1.dp, colors.border, RoundedCornerShape(12.dp))
                .clickable { onSearchClick() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = if (title.isBlank()) colors.textSecondary else colors.textPrimary,
            style = LocalTypography.current.bodyMd
        )
    }
}

/** One found room: name, city, capacity, rating and price, with its favourite, video and tour. */
@Composable
private fun RoomItem(
    room: Room2,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onVideoClick: (String, String) -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalTypography.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(1.dp, colors.border, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(room.roomName, Modifier.weight(1f), style = typography.bodyLg, color = colors.textPrimary, maxLines = 1)
            IconButton(onClick = onFavoriteClick) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
        }
        // A missing city shows as an empty string and a missing rate as 0.0 in the summary.
        Text(
            stringResource(R.string.search_room_summary, room.cityFaName ?: "", room.personCapacity, room.rate ?: 0.0, room.commentsCount),
            style = typography.bodySm,
            color = colors.textSecondary
        )
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The struck base price shows only when there is a discount that changed the price.
            // For example, base 1,200,000 and total 1,000,000 with a discount shows both, while a
            // discount that leaves them equal shows the total alone.
            if (room.totalDiscountValue > 0 && room.basePrice != room.totalPrice) {
                Text(stringResource(R.string.search_room_price, room.basePrice), style = typography.bodySm, color = colors.textSecondary)
            }
            Text(stringResource(R.string.search_room_price, room.totalPrice), style = typography.bodyMd, color = colors.textPrimary)
        }
        Row {
            // Each link button appears only for a non-null, non-blank URL. The video goes to
            // onVideoClick with the room's name, and the tour URL goes to onOpenUrl.
            room.videoUrl?.takeIf { it.isNotBlank() }?.let { url ->
                TextButton(onClick = { onVideoClick(room.roomName, url) }) { Text(stringResource(R.string.search_room_video)) }
            }
            room.virtualTourUrl?.takeIf { it.isNotBlank() }?.let { url ->
                TextButton(onClick = { onOpenUrl(url) }) { Text(stringResource(R.string.search_room_virtual_tour)) }
            }
        }
    }
}

/** The search's filters as the room-filter sheet edits them (FilterItemsContent a row); apply sends them. */
@Composable
private fun RoomFilterSheet(filters: Result2<List<FilterItem>>, scope: CoroutineScope, sheetState: SwipeableState, onApply: (List<FilterItem>) -> Unit) {
    // Keyed on filters, this working copy is rebuilt whenever the view model sends new filters,
    // which drops any edits not yet applied. When getOrNull gives null, the sheet shows no rows.
    val edited = remember(filters) { mutableStateOf(filters.getOrNull().orEmpty()) }
    Column(Modifier.fillMaxWidth()) {
        SheetHeader({ Text(stringResource(R.string.room_filter_title)) }) {
            // Closing with the X only collapses the sheet; nothing is sent.
            IconButton(onClick = { scope.launch { sheetState.collapse() } }) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        // weight(1f, fill = false) lets the list shrink to its rows but keeps it from pushing the
        // apply button off the sheet.
        LazyColumn(Modifier.weight(1f, fill = false).padding(horizontal = 16.dp)) {
            // Each row is given the whole list, the edited state holder and its own index.
            items(edited.value.size) { FilterItemsContent(edited.value, true, edited, it) }
        }
        // Apply sends the edited list first and then collapses the sheet.
        TextButton(
            onClick = {
                onApply(edited.value)
                scope.launch { sheetState.collapse() }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.room_filter_apply)) }
    }
}

