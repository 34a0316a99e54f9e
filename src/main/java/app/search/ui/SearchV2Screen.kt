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
import asyncstate.Async
import asyncstate.Paged
import card.RoomCard
import card.RoomListItem
import app.ui2.BottomSheet
import components.SheetDetent
import components.noRippleClickable
import components.rememberSheetState
import filters.FilterValue
import geo.LatLng
import icons.searchIcon
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import map.RoomsMap
import messages.rememberSnackbarState
import modifiers.elevated
import snackbar.MessageHost
import snackbar.MessageSnackbar
import theme.AppButton
import theme.AppButtonDefaults
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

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
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val listState = rememberLazyListState()

    // Requests the next page once the last item of the list is visible.
    val layoutInfo = remember { derivedStateOf { listState.layoutInfo } }
    // Keyed on a remembered object, so this collector starts once and lives as long as the screen
    // stays composed.
    LaunchedEffect(layoutInfo) {
        // Fires when the last laid-out item is the last item overall, e.g. 2 header items plus 20
        // rooms gives totalItemsCount 22 and a last visible index of 21, so 21 + 1 == 22.
        // totalItemsCount includes the search bar and filter row. distinctUntilChanged means one
        // request per arrival at the end: it fires again only after the value goes false, by
        // scrolling up or by a new page raising the count.
        snapshotFlow { layoutInfo.value }
            .map { info -> info.totalItemsCount == (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 }
            .distinctUntilChanged()
            .filter { it }
            .onEach { viewModel.onAction(SearchV2Action.LoadNextPage) }
            .collect()
    }

    // Every sheet starts hidden, has only a hidden and a fully expanded detent, and is modal.
    val sortSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )
    val dateSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )
    val guestsSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )
    val amenitiesSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )
    val priceSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )
    val typeSheetState = rememberSheetState(
        initialDetent = SheetDetent.Hidden(),
        detents = listOf(SheetDetent.Hidden(), SheetDetent.Expanded(0)),
        isModal = true,
    )

    val coroutineScope = rememberCoroutineScope()
    val cameraState = io.sentry.hints.o_2.a()
    var isMapVisible by remember { mutableStateOf(false) }
    // True only while the paged rooms are loading.
    val isLoading = state.rooms is Paged.Loading
    val snackbarState = rememberSnackbarState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Moves the map camera to the selected room.
    LaunchedEffect(state.selectedRoom) {
        state.selectedRoom?.let { room ->
            cameraState.moveTo(LatLng(room.latitude, room.longitude))
        }
    }

    // Hides the keyboard whenever a sheet is shown or hidden.
    LaunchedEffect(
        sortSheetState.isVisible,
        dateSheetState.isVisible,
        guestsSheetState.isVisible,
        amenitiesSheetState.isVisible,
        priceSheetState.isVisible,
        typeSheetState.isVisible,
    ) {
        keyboardController?.hide()
    }

    // Started once for the screen's lifetime. Effects other than the three handled below are
    // ignored here.
    LaunchedEffect(true) {
        // collectLatest cancels the handling of an effect if a newer one arrives, so a hide still
        // animating can be cut short by the next effect.
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                // Hides only the sort, date and guests sheets. The other sheets keep their current
                // detent.
                SearchV2Effect.CloseSheets -> {
                    sortSheetState.hide()
                    dateSheetState.hide()
                    guestsSheetState.hide()
                }
                SearchV2Effect.NavigateToAuthentication -> navigateToAuthentication()
                is SearchV2Effect.ShowError -> snackbarState.show(Async.Fail(effect.message))
                else -> Unit
            }
        }
    }

    // Always enabled, so back first closes the map and only navigates away when the list is
    // already showing.
    BackHandler(enabled = true) {
        if (isMapVisible) {
            isMapVisible = false
        } else {
            navigateBack()
        }
    }

    BoxWithConstraints {
        Column {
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
                        onSortClick = { coroutineScope.launch { sortSheetState.show() } },
                        onDateClick = { coroutineScope.launch { dateSheetState.show() } },
                        onGuestsClick = { coroutineScope.launch { guestsSheetState.show() } },
                        onPriceClick = { coroutineScope.launch { priceSheetState.show() } },
                        onFiltersClick = { coroutineScope.launch { amenitiesSheetState.show() } },
                    )
                }
                items(state.rooms.items()) { room ->
                    RoomListItem(
                        room = room,
                        isFavorite = state.favoriteIds?.contains(room.id) ?: false,
                        onClick = { navigateToRoomDetail(room.id) },
                        onVideoClick = { url -> openVideoPlayer(room.title, url) },
                        onVirtualTourClick = onVirtualTourClick,
                        onFavoriteClick = { viewModel.onAction(SearchV2Action.ToggleFavorite(room.id)) },
                    )
                }
            }
            if (isMapVisible) {
                Box(modifier = Modifier.systemBarsPadding()) {
                    val rooms = state.rooms.items()
                    // -1 when nothing is selected or the selected room is not equal to any item in
                    // the current list.
                    val selectedIndex = rooms.indexOf(state.selectedRoom)
                    RoomsMap(
                        null,
                        { viewModel.onAction(SearchV2Action.SelectRoom(it)) },
                        {},
                        selectedIndex,
                        rooms,
                        state.mapStyle,
                        cameraState,
                        false,
                    )
                    // Fills the map area with the refresh button on the left and the list button
                    // pushed to the right by the spacer.
                    Row(modifier = Modifier.fillMaxSize()) {
                        AppButton(
                            onClick = { viewModel.onAction(SearchV2Action.SearchInArea(cameraState.center)) },
                            modifier = Modifier.elevated().padding(16.dp),
                            colors = AppButtonDefaults.colors(
                                LocalAppColors.current.surface,
                                LocalAppColors.current.onSurface,
                            ),
                        ) {
                            // Shows progress while the room list is in its loading state, which
                            // includes an in-area search that is running.
                            if (isLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                            } else {
                                Icon(Icons.Default.Refresh, contentDescription = null)
                            }
                        }
                        Spacer(Modifier.weight(1f))
                        if (isMapVisible) {
                            AppButton(
                                onClick = { isMapVisible = false },
                                modifier = Modifier.elevated().padding(16.dp),
                                colors = AppButtonDefaults.colors(
                                    LocalAppColors.current.surface,
                                    LocalAppColors.current.onSurface,
                                ),
                            ) {
                                Icon(Icons.Default.List, contentDescription = null)
                            }
                        }
                    }
                    val room = state.selectedRoom
                    if (room != null) {
                        RoomCard(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            room.location?.name ?: "",
                            room.title,
                            room.imageUrl ?: "",
                            room.rating?.toFloat() ?: 0f,
                            room.ratingCount,
                            room.basePrice,
                            room.finalPrice,
                            room.capacity,
                            room.roomsCount,
                            room.facilities?.contains("airport-shuttle") ?: false,
                            room.isInstant,
                            room.discount,
                            room.badges,
                            room.area,
                            room.bedsCount,
                            state.favoriteIds?.contains(room.id) ?: false,
                            {
                                // Does nothing if the selection is null.
                                state.selectedRoom?.let {
                                    viewModel.onAction(SearchV2Action.ToggleFavorite(it.id))
                                }
                            },
                            { viewModel.onAction(SearchV2Action.ClearSelection) },
                            { state.selectedRoom?.let { navigateToRoomDetail(it.id) } },
                        )
                    }
                }
            }
        }

        // Declared after the Column, so it draws over the list. The sheets and message host come
        // later still and draw above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomCenter),
        ) {
            // This weighted column and the weighted spacer after the map button split the free
            // width equally, which centres the map button. The scroll-to-top button sits in the
            // left half.
            Column(modifier = Modifier.weight(1f)) {
                AnimatedVisibility(
                    visible = io.sentry.config.b_2.c(listState) && listState.firstVisibleItemIndex != 0,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    AppButton(onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                    }
                }
            }
            // The map's own list button hides the map. This button is the only way to show it.
            if (!isMapVisible) {
                AppButton(
                    onClick = { isMapVisible = true },
                    modifier = Modifier.elevated(),
                ) {
                    Icon(Icons.Default.Place, contentDescription = null)
                }
                // Removing this spacer shifts the map button to the right edge.
                Spacer(Modifier.weight(1f))
            }
        }

        BottomSheet(state = sortSheetState) {
            SortSheetContent(
                state = state,
                onAction = { viewModel.onAction(it) },
                onDismiss = { coroutineScope.launch { sortSheetState.hide() } },
            )
        }
        BottomSheet(state = dateSheetState) {
            DateSheetContent(
                state = state,
                isKeyboard = isKeyboard,
                onAction = { viewModel.onAction(it) },
                onDismiss = { coroutineScope.launch { dateSheetState.hide() } },
            )
        }
        BottomSheet(state = guestsSheetState) {
            GuestsSheetContent(
                state = state,
                onAction = { viewModel.onAction(it) },
                onDismiss = { coroutineScope.launch { guestsSheetState.hide() } },
            )
        }
        BottomSheet(state = typeSheetState) {
            TypeSheetContent(
                state = state,
                onAction = { viewModel.onAction(it) },
                onDismiss = { coroutineScope.launch { typeSheetState.hide() } },
            )
        }
        // The amenities sheet is composed only after amenities load successfully. Until then,
        // showing amenitiesSheetState has nothing to render.
        if (state.amenities is Async.Success) {
            BottomSheet(state = amenitiesSheetState) {
                AmenitiesSheetContent(
                    state = state,
                    onAction = { viewModel.onAction(it) },
                    onDismiss = { coroutineScope.launch { amenitiesSheetState.hide() } },
                )
            }
        }
        // Takes the first filter whose value is a Range. With no such filter the price sheet is
        // never composed, so showing priceSheetState has nothing to render.
        val rangeFilter = state.filters.firstOrNull { it.value is FilterValue.Range }?.value as? FilterValue.Range
        rangeFilter?.let { filter ->
            BottomSheet(state = priceSheetState) {
                PriceSheetContent(
                    state = state,
                    filter = filter,
                    onAction = { viewModel.onAction(it) },
                    onDismiss = { coroutineScope.launch { priceSheetState.hide() } },
                )
            }
        }

        MessageHost(
            snackbarState,
            Modifier.align(Alignment.TopCenter),
            { snackbarState.dismiss() },
        ) { message ->
            MessageSnackbar(message, onDismiss = { snackbarState.dismiss() })
        }
    }
}

@Composable
fun FiltersRow(
    state: SearchV2UiState,
    viewModel: SearchRoomsViewModel,
    onSortClick: () -> Unit,
    onDateClick: () -> Unit,
    onGuestsClick: () -> Unit,
    onPriceClick: () -> Unit,
    onFiltersClick: () -> Unit,
) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the first visible index. The chip turns compact once the first chip has scrolled off.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { MoreFiltersChip(isCompact = isScrolled.value, onClick = onFiltersClick) }
        item { SortChip(state = state, onClick = onSortClick) }
        item {
            DateChip(
                state = state,
                onClick = onDateClick,
                onClear = { viewModel.onAction(SearchV2Action.ClearDates) },
            )
        }
        item { GuestsChip(state = state, onClick = onGuestsClick) }
        item { PriceChip(state = state, onClick = onPriceClick) }
    }
}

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
        Row(
            modifier = Modifier
                .weight(1f)
                .height(52.dp)
                .border(1.dp, LocalAppColors.current.border, LocalAppShapes.current.medium)
                .padding(horizontal = 16.dp)
                .noRippleClickable { onSearchClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131888110),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
            Icon(
                imageVector = searchIcon(),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.textSecondary,
            )
        }
    }
}
