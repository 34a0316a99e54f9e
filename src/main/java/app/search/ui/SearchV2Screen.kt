/*
 * Renders the room search results screen: a scrolling list of rooms under a search bar and a row
 * of filter chips, an optional map with a focused room card, a set of bottom sheets for sort,
 * dates, guests, type, amenities and price, and a snackbar for errors. All data comes from
 * SearchRoomsViewModel.uiState, and every user action is sent back as a SearchEvent through
 * viewModel.onEvent, so the screen keeps no search data of its own. Local state covers only which
 * sheet is expanded, whether the map is shown, the list scroll position and the map camera.
 * One-off SearchEffect values from viewModel.effects drive sheet collapsing, navigation to
 * authentication and error snackbars. Paging is triggered from scroll position, and camera moves
 * follow the focused room.
 */
package app.search.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.common.result.PagedState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material3.Button
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import common.noRippleClickable
import app.ui2.rememberBottomSheetState
import app.filter.FilterItem
import org.osmdroid.util.GeoPoint
import search.ui.SearchVectorIcons
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.MarkerMap
import app.roomlist.GenericSnackbarHostState
import androidx.compose.ui.draw.shadow
import app.roomlist.GenericSnackbarHost
import app.card.screen.MessageSnackbar
import app.util2.rememberMapState
import androidx.compose.material3.ButtonDefaults
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.theme.body

/**
 * Screen entry point; the callbacks are navigation hooks owned by the caller, and isKeyboard is
 * only passed on to the date sheet.
 */
@Composable
fun SearchV2Screen(
    viewModel: SearchRoomsViewModel,
    isKeyboard: Boolean,
    navigateToSearch: () -> Unit,
    navigateToRoomDetail: (Long) -> Unit,
    openVideoPlayer: (String, String) -> Unit,
    navigateToAuthentication: () -> Unit,
    navigateBack: () -> Unit,
    onVirtualTourClick: (String) -> Unit,
) {
    // Reading .value here makes every uiState emission recompose the screen with a fresh
    // SearchState snapshot; collection pauses while the lifecycle is below its active state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val listState = rememberLazyListState()

    // Requests the next page once the last item of the list is visible.
    val layoutInfo = remember { derivedStateOf { listState.layoutInfo } }
    LaunchedEffect(layoutInfo) {
        // Worked example: with the search bar, the filters row and 10 rooms, totalItemsCount is
        // 12; when the last visible index is 11, 11 + 1 == 12 gives true. distinctUntilChanged
        // plus filter means one event per change from false to true, not one per scroll frame.
        // With nothing visible, lastOrNull is null and -1 + 1 = 0, so an empty list also matches.
        snapshotFlow { layoutInfo.value }
            .map { info -> info.totalItemsCount == (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 }
            .distinctUntilChanged()
            .filter { it }
            .onEach { viewModel.onEvent(SearchEvent.ExpandDistricts) }
            .collect()
    }

    // Six sheet states share one setup: two anchors, starting collapsed, with the half-expanded
    // stop skipped, so each sheet is either fully open or closed.
    val sortSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )
    val dateSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )
    val guestsSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )
    val amenitiesSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )
    val priceSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )
    val typeSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        anchors = setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
        skipHalfExpanded = true,
    )

    // Scope for calling the suspending expand and collapse functions from plain click lambdas; its
    // coroutines are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val cameraState = rememberMapState()
    // Held with remember rather than rememberSaveable, so it returns to false if this composition
    // is recreated.
    var isMapVisible by remember { mutableStateOf(false) }
    val isLoading = state.rooms is PagedState.LoadedState
    // Snackbar messages are typed as Result2<String>; error effects are wrapped in Result2.Error
    // before being shown.
    val snackbarState = remember { GenericSnackbarHostState<Result2<String>>() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Moves the map camera to the selected room.
    LaunchedEffect(state.findFocusedRoom()) {
        // Keyed on the focused room, so the camera moves only when focus changes; clearing focus
        // restarts the effect but leaves the camera where it was.
        state.findFocusedRoom()?.let { room ->
            cameraState.zoomToFit(GeoPoint(room.latitude, room.longitude))
        }
    }

    // Hides the keyboard whenever a sheet is shown or hidden.
    LaunchedEffect(
        sortSheetState.isVisible(),
        dateSheetState.isVisible(),
        guestsSheetState.isVisible(),
        amenitiesSheetState.isVisible(),
        priceSheetState.isVisible(),
        typeSheetState.isVisible(),
    ) {
        // The controller is nullable when no keyboard controller is provided, hence the safe call.
        keyboardController?.hide()
    }

    // A constant key runs this collector once for the screen's lifetime; collectLatest cancels the
    // handling of an earlier effect if a new one arrives first, for example mid collapse
    // animation.
    LaunchedEffect(true) {
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                // Only the sort, date and guests sheets are collapsed here; the type, amenities
                // and price sheets keep their current state.
                SearchEffect.Dismissed -> {
                    // Each collapse suspends in turn within this coroutine, so the three sheets
                    // close one after another, not at once.
                    sortSheetState.collapse()
                    dateSheetState.collapse()
                    guestsSheetState.collapse()
                }
                SearchEffect.Completed -> navigateToAuthentication()
                is SearchEffect.ShowError -> snackbarState.showSnackbar(Result2.Error(effect.error), null, SnackbarDuration.Short)
                else -> Unit
            }
        }
    }

    // Always enabled, so the system back gesture never reaches the default handler: with the map
    // open, the first back only hides it and a second back leaves the screen.
    BackHandler(enabled = true) {
        if (isMapVisible) {
            isMapVisible = false
        } else {
            navigateBack()
        }
    }

    // Children of this box are layered in declaration order, so the bottom button row, the sheets
    // and the snackbar host draw on top of the list and map.
    BoxWithConstraints {
        Column {
            // Item indices matter elsewhere: index 0 is the search bar, 1 the filters row, and
            // rooms start at index 2. The paging check counts these two header items, and the
            // scroll-to-top button tests firstVisibleItemIndex against 0.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
            ) {
                item {
                    SearchBar(onBackClick = navigateBack, onSearchClick = navigateToSearch)
                }
                item {
                    FiltersRow(
                        state = state,
                        viewModel = viewModel,
                        onSortClick = { coroutineScope.launch { sortSheetState.expand() } },
                        onDateClick = { coroutineScope.launch { dateSheetState.expand() } },
                        onGuestsClick = { coroutineScope.launch { guestsSheetState.expand() } },
                        onPriceClick = { coroutineScope.launch { priceSheetState.expand() } },
                        onFiltersClick = { coroutineScope.launch { amenitiesSheetState.expand() } },
                    )
                }
                // A null favoriteRooms set is treated as no favourites, so every heart shows as
                // off until it is loaded.
                items(state.rooms.getItems()) { room ->
                    RoomListItem(
                        room = room,
                        isFavorite = state.favoriteRooms?.contains(room.roomId) ?: false,
                        onClick = { navigateToRoomDetail(room.roomId) },
                        onVideoClick = { url -> openVideoPlayer(room.roomName, url) },
                        onVirtualTourClick = onVirtualTourClick,
                        onFavoriteClick = { viewModel.onEvent(SearchEvent.ToggleRoomFave(room.roomId)) },
                    )
                }
            }
            if (isMapVisible) {
                Box(modifier = Modifier.systemBarsPadding()) {
                    val rooms = state.rooms.getItems()
                    // indexOf yields -1 when no room is focused or the focused room is not in the
                    // current page list; that value goes to MarkerMap unchanged.
                    val selectedIndex = rooms.indexOf(state.findFocusedRoom())
                    // Arguments are positional; tapping a marker sends SetFocusedRoomId, which
                    // updates state, changes findFocusedRoom and so triggers the camera effect
                    // above. A null tile source is passed as an empty string.
                    MarkerMap(
                        Modifier,
                        { viewModel.onEvent(SearchEvent.SetFocusedRoomId(it)) },
                        EmptyAction,
                        selectedIndex,
                        rooms,
                        state.mapTileSource ?: "",
                        cameraState,
                        false,
                    )
                    Row(modifier = Modifier.fillMaxSize()) {
                        Button(
                            onClick = OnSearchClick(viewModel, cameraState),
                            modifier = Modifier.shadow(4.dp).padding(16.dp),
                            colors = ButtonDefaults.buttonColors(
                                LocalAppColors.current.surface,
                                LocalAppColors.current.textPrimary,
                            ),
                        ) {
                            // isLoading is true exactly when rooms is a PagedState.LoadedState,
                            // and in that case the button shows a small spinner in place of the
                            // refresh icon.
                            if (isLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                            } else {
                                Icon(Icons.Default.Refresh, contentDescription = null)
                            }
                        }
                        Spacer(Modifier.weight(1f))
                        if (isMapVisible) {
                            Button(
                                onClick = { isMapVisible = false },
                                modifier = Modifier.shadow(4.dp).padding(16.dp),
                                colors = ButtonDefaults.buttonColors(
                                    LocalAppColors.current.surface,
                                    LocalAppColors.current.textPrimary,
                                ),
                            ) {
                                Icon(Icons.Default.List, contentDescription = null)
                            }
                        }
                    }
                    // The card appears only while a room is focused, and it sits over the bottom
                    // of the map box.
                    val room = state.findFocusedRoom()
                    if (room != null) {
                        // Arguments are positional; missing city, image title and rating fall back
                        // to an empty string and 0f, and the shuttle flag is true only when
                        // tagCodes contains the literal "airport-shuttle" code.
                        RoomCard(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            room.cityFaName ?: "",
                            room.roomName,
                            room.roomMediaTitles?.mainImageTitle ?: "",
                            room.rate?.toFloat() ?: 0f,
                            room.commentsCount,
                            room.basePrice,
                            room.totalPrice,
                            room.personCapacity,
                            room.bedRoomCount,
                            room.tagCodes?.contains("airport-shuttle") ?: false,
                            room.isInstantBook,
                            room.totalDiscountValue,
                            room.roomFeatureIcons,
                            room.isNew,
                            room.extraPersonCapacity,
                            state.favoriteRooms?.contains(room.roomId) ?: false,
                            {
                                // The favourite and open callbacks look the room up again from the
                                // state captured in this composition; the close callback sends a
                                // null id, which removes this card on the next state.
                                state.findFocusedRoom()?.let {
                                    viewModel.onEvent(SearchEvent.ToggleRoomFave(it.roomId))
                                }
                            },
                            { viewModel.onEvent(SearchEvent.SetFocusedRoomId(null)) },
                            { state.findFocusedRoom()?.let { navigateToRoomDetail(it.roomId) } },
                        )
                    }
                }
            }
        }

        // Floating controls pinned to the bottom edge over the list: the scroll-to-top button on
        // the left and the map toggle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomCenter),
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Shown only while the last scroll went upward and the search bar (index 0) is not
                // the first visible item, so it appears when scrolling back toward the top from
                // deep in the list.
                AnimatedVisibility(
                    visible = listState.lastScrolledBackward && listState.firstVisibleItemIndex != 0,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Scrolls to index 0, the search bar, with animation launched in the screen
                    // scope.
                    Button(onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                    }
                }
            }
            // While the map is shown this button is removed and the map's own list button hides it
            // instead. The weighted Column on the left and the weighted Spacer on the right are
            // equal, which keeps the button centred.
            if (!isMapVisible) {
                Button(
                    onClick = { isMapVisible = true },
                    modifier = Modifier.shadow(4.dp),
                ) {
                    Icon(Icons.Default.Place, contentDescription = null)
                }
                Spacer(Modifier.weight(1f))
            }
        }

        // Each sheet forwards its actions straight to the view model and collapses only its own
        // state on dismiss.
        BottomSheet(sheetState = sortSheetState) {
            SortSheetContent(
                state = state,
                onAction = { viewModel.onEvent(it) },
                onDismiss = { coroutineScope.launch { sortSheetState.collapse() } },
            )
        }
        BottomSheet(sheetState = dateSheetState) {
            DateSheetContent(
                state = state,
                isKeyboard = isKeyboard,
                onAction = { viewModel.onEvent(it) },
                onDismiss = { coroutineScope.launch { dateSheetState.collapse() } },
            )
        }
        BottomSheet(sheetState = guestsSheetState) {
            GuestsSheetContent(
                state = state,
                onAction = { viewModel.onEvent(it) },
                onDismiss = { coroutineScope.launch { guestsSheetState.collapse() } },
            )
        }
        BottomSheet(sheetState = typeSheetState) {
            TypeSheetContent(
                state = state,
                onAction = { viewModel.onEvent(it) },
                onDismiss = { coroutineScope.launch { typeSheetState.collapse() } },
            )
        }
        // The amenities sheet is composed only once filters is Result2.Ok.
        if (state.filters is Result2.Ok) {
            BottomSheet(sheetState = amenitiesSheetState) {
                AmenitiesSheetContent(
                    state = state,
                    onAction = { viewModel.onEvent(it) },
                    onDismiss = { coroutineScope.launch { amenitiesSheetState.collapse() } },
                )
            }
        }
        // Picks the first RangeSliderItem among the loaded filters; it is null when filters is not
        // loaded or has no range item, and then no price sheet is composed at all.
        val rangeFilter = state.filters.getOrNull()?.firstOrNull { it is FilterItem.RangeSliderItem } as? FilterItem.RangeSliderItem
        rangeFilter?.let { filter ->
            BottomSheet(sheetState = priceSheetState) {
                PriceSheetContent(
                    state = state,
                    filter = filter,
                    onAction = { viewModel.onEvent(it) },
                    onDismiss = { coroutineScope.launch { priceSheetState.collapse() } },
                )
            }
        }

        // Errors appear at the top so they do not collide with the bottom buttons or sheets; both
        // dismiss callbacks dismiss whatever snackbar is currently showing, if any.
        GenericSnackbarHost(
            snackbarState,
            Modifier.align(Alignment.TopCenter),
            { snackbarState.currentSnackbarData?.dismiss() },
        ) { message ->
            MessageSnackbar(message, snackbarState, onDismiss = { snackbarState.currentSnackbarData?.dismiss() })
        }
    }
}

/**
 * Horizontal chip strip for the list header; each chip only reports a click upward, and the caller
 * decides which sheet to expand.
 */
@Composable
fun FiltersRow(
    state: SearchState,
    viewModel: SearchRoomsViewModel,
    onSortClick: () -> Unit,
    onDateClick: () -> Unit,
    onGuestsClick: () -> Unit,
    onPriceClick: () -> Unit,
    onFiltersClick: () -> Unit,
) {
    // Its own scroll state, separate from the screen list, so the chips scroll horizontally on
    // their own.
    val listState = rememberLazyListState()
    // Derived so the chips recompose only when the boolean flips, not on every scroll pixel; it
    // turns true once the first chip has scrolled fully out of view.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chip order is fixed: more filters, sort, dates, guests, price; the first chip is drawn
        // compact once the row has scrolled.
        item { MoreFiltersChip(isCompact = isScrolled.value, onClick = onFiltersClick) }
        item { SortChip(state = state, onClick = onSortClick) }
        // The date chip also gets the view model itself, unlike the other chips, which receive
        // only state and a click callback.
        item {
            ItemContent(
                state = state,
                onClick = onDateClick,
                viewModel = viewModel,
            )
        }
        item { GuestsChip(state = state, onClick = onGuestsClick) }
        item { PriceChip(state = state, onClick = onPriceClick) }
    }
}

/**
 * Header row with a back button and a read-only search field; tapping the field navigates to the
 * search screen rather than taking text input here.
 */
@Composable
fun SearchBar(onBackClick: () -> Unit, onSearchClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        // The whole bordered field is the click target, and it takes the remaining width beside
        // the back button.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(52.dp)
                .border(1.dp, LocalAppColors.current.border, LocalAppShapes.current.normal)
                .padding(horizontal = 16.dp)
                .noRippleClickable { onSearchClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The hint text comes from a string resource and is drawn in the secondary text
            // colour.
            Text(
                text = stringResource(2131888110),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
            Icon(
                imageVector = SearchVectorIcons.searchIcon,
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.textSecondary,
            )
        }
    }
}
