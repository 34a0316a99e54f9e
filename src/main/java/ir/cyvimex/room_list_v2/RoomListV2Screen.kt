/*
 * Draws the host's room list from a RoomListV2State, picking one of four views: an indicator, a
 * registration prompt, an error with retry, or the tabbed list. A derived "reached end" flag, read
 * by a launched effect, asks the fragment's view model for the next page. Tab clicks rewrite the
 * view model's mutable state to move the selection, then refetch from page 0. Each room row gets a
 * ShareOrShowDialogAction built from the state current at composition.
 */
package ir.cyvimex.room_list_v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.IntentHelper
import app.common.result.PagedState
import app.common.result.UrlBuilder
import app.compose2.EmptyState
import app.rooms.HostInfoSection
import app.rooms.RegistrationEntry
import app.tabs.ui.TabRow
import app.theme.LocalAppColors
import app.ui2.BottomSheetIndicator
import app.ui2.ContentButton
import app.ui2.EmptyStateIllustration
import app.ui2.ErrorWithRetry
import ir.cyvimex.app.R
import roomlist.RoomListV2State
import timber.log.Timber

/**
 * The fragment reaches the view model and the navigation or child fragment manager; the two
 * lambdas only forward clicks to the caller.
 */
@Composable
internal fun RoomListV2Screen(
    fragment: RoomListV2Fragment,
    state: RoomListV2State,
    topBar: @Composable () -> Unit,
    onAddRoomClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    val viewModel = fragment.viewModel
    val rooms = state.rooms
    val listState = rememberLazyListState()
    // True once the last item of the list becomes visible
    val shouldLoadMore = remember {
        // derivedStateOf notifies readers only when the Boolean result flips, not on every scroll
        // frame.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // With nothing visible the index falls back to 0.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 items and index 19 visible, 19 >= 19 is true. With 0 items, 0 >= -1
            // is also true, so an empty list counts as reached end.
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the remembered state object, so the effect starts once and is not relaunched on
    // recomposition.
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value changes, so each false-to-true transition
        // triggers one load, including an initial true.
        snapshotFlow { shouldLoadMore.value }.collect { reachedEnd ->
            if (reachedEnd) {
                fragment.viewModel.loadNextPage()
            }
        }
    }
    Scaffold(
        topBar = topBar
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            /*
            Full page loading
             */
            if (!rooms.hasItems() && rooms is PagedState.LoadedState) {
                // Shown when rooms has no items and its state is LoadedState; this branch is
                // checked before every other one.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    BottomSheetIndicator()
                }
            } else if (state.hasRegisteredRoomBefore == false) {
                // Only an explicit false hides the list; a null hasRegisteredRoomBefore falls
                // through to the later branches.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EmptyState(
                        title = stringResource(R.string.room_list_no_registered_room),
                        illustration = EmptyStateIllustration.getFlowEmptyState,
                        content = {
                            RegistrationEntry(
                                modifier = Modifier.width(250.dp),
                                navigateToNewRoomRegistration = { onAddRoomClick() }
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            ContentButton(
                                onClick = { onLoginClick() },
                                modifier = Modifier.width(250.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = LocalAppColors.current.primary,
                                    contentColor = LocalAppColors.current.surface,
                                ),
                            ) {
                                Text(text = stringResource(R.string.room_list_register_room))
                            }
                        }
                    )
                }
            } else if (rooms is PagedState.ErrorState) {
                // Retry always refetches page 0 with the "All" section, whatever tab was selected.
                ErrorWithRetry(
                    text = stringResource(R.string.failed_to_load_your_rooms),
                    hint = stringResource(R.string.failed_to_load_your_rooms_description),
                    onAction = {
                        viewModel.fetchRoomList(0, "All")
                    }
                )
            } else {
                // The click builds a document URL from a base and a path, logs it, and hands it to
                // IntentHelper to open outside the app.
                HostInfoSection(
                    onClick = {
                        val context = fragment.requireContext()
                        val urlBuilder = UrlBuilder("https://cdn.rental-app.example/")
                        urlBuilder.path = "app-images-new/Web/pdf/Registration_all.pdf"
                        val url = urlBuilder.build()
                        Timber.d("load: $url")
                        IntentHelper.openUrl(context, url)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Applied to the whole tab row, not just the selected tab.
                val selectedTabBackground = Modifier
                    .fillMaxWidth(1f)
                    .background(LocalAppColors.current.surface, shape = RectangleShape)
                // The state parameter only supplies the tabs shown.
                TabRow(
                    modifier = selectedTabBackground,
                    tabs = state.topTabs,
                    onTabClicked = { tabItem ->
                        val selectedTabs = viewModel.state.value.topTabs.map {
                            // The selection is rebuilt from viewModel.state rather than the
                            // composed state. Equality with the clicked item marks it selected and
                            // clears every other tab.
                            it.copy(isSelected = tabItem == it)
                        }
                        viewModel.mutableState.value =
                            viewModel.mutableState.value.copy(topTabs = selectedTabs)
                        viewModel.fetchRoomList(0, tabItem.sectionType)

                    }
                )

                // Shares listState with shouldLoadMore, so scrolling this list is what drives
                // paging.
                LazyColumn(
                    state = listState,
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) {
                    val roomList = rooms.getItems()
                    // The empty-tab message is added only when the list is empty and the state is
                    // not LoadedState.
                    if (roomList.isEmpty() && rooms !is PagedState.LoadedState) {
                        item {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The message names the first selected tab, or uses an empty
                                // string if none is selected.
                                EmptyState(
                                    title = stringResource(
                                        R.string.room_list_empty_for_tab,
                                        state.topTabs.firstOrNull { it.isSelected }?.tabName
                                            ?: ""
                                    ),
                                    illustration = EmptyStateIllustration.getFlowEmptyState,
                                )
                            }
                        }
                    }
                    // Compose requires item keys to be unique, so two rooms with the same id would
                    // fail. Keys by id let rows keep their state when pages are appended.
                    items(
                        roomList,
                        key = ItemIdSelector,
                    ) { room ->
                        HostRoomItem(
                            room = room,
                            onClick = ShareOrShowDialogAction(state, fragment, room)
                        )
                    }
                }
            }
        }
    }
}
