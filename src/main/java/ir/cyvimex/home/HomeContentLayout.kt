package ir.cyvimex.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.BottomSheet
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import app.booking.ui2.RoomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the scaffold and up to two bottom sheets over it. Each sheet is composed only while its
 * data is present.
 */
@Composable
fun HomeContentLayout(
    homeFragment: HomeFragment,
    actions: SwipeableState,
    bottomSheetActions: SwipeableState,
    scope: CoroutineScope,
) {
    BoxWithConstraints {
        val viewModel = homeFragment.viewModel
        val state by viewModel.state.collectAsStateWithLifecycle()

        Scaffold(
            topBar = { HomeTopBar() },
            content = {
                HomeMainContent(homeFragment, state, actions, scope, bottomSheetActions)
            }
        )

        // Clearing the selection removes this sheet from composition.
        if (state.selected != null) {
            BottomSheet(
                actions = actions,
                content = {
                    HomeBottomSheetContent(homeFragment, state)
                }
            )
        }

        // With no quick-access items this sheet is not composed at all.
        if (state.getQuickAccessItems().isNotEmpty()) {
            BottomSheet(
                actions = bottomSheetActions,
                content = {
                    BottomSheetContent(scope, bottomSheetActions, homeFragment, state)
                })
        }
    }


}

@Composable
private fun ColumnScope.BottomSheetContent(
    scope: CoroutineScope,
    actions: SwipeableState,
    homeFragment: HomeFragment,
    state: HomeScreenState
) {
    RoomSheet(
        items = state.getQuickAccessItems(),
        onItemClick = { url ->
            scope.launch {
                // Runs in the caller's scope because opening the URL may suspend on the sheet
                // state.
                OpenUrlCoroutine(actions, homeFragment, url)
            }
        },
        onRefresh = {
            scope.launch {
                // Refresh only collapses the sheet; it does not reload the items.
                actions.collapse()
            }
        }
    )
}
