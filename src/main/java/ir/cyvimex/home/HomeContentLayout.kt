package ir.cyvimex.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.BottomSheet
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import app.booking.ui2.RoomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the scaffold and up to two bottom sheets over it: the selected booking's sheet while a
 * booking is selected, and the quick-access sheet while there are quick-access items.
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
        val state = viewModel.state.collectAsStateWithLifecycle()

        Scaffold(
            topBar = { HomeTopBar() },
            content = { innerPadding ->
                HomeContentSlot(homeFragment, state, actions, scope, bottomSheetActions, innerPadding)
            }
        )

        // Clearing the selection removes this sheet from composition.
        if (state.value.selected != null) {
            BottomSheet(
                sheetState = actions,
                content = {
                    HomeBottomSheetContent(homeFragment, state)
                }
            )
        }

        // With no quick-access items this sheet is not composed at all.
        if (state.value.getQuickAccessItems().isNotEmpty()) {
            BottomSheet(
                sheetState = bottomSheetActions,
                content = {
                    BottomSheetContent(scope, bottomSheetActions, homeFragment, state.value)
                })
        }
    }


}

@Composable
private fun BottomSheetContent(
    scope: CoroutineScope,
    actions: SwipeableState,
    homeFragment: HomeFragment,
    state: HomeScreenState
) {
    RoomSheet(
        list = state.getQuickAccessItems(),
        onItemClick = { url ->
            // Runs in the caller's scope because opening the URL suspends on the sheet state.
            scope.launch(block = OpenUrlCoroutine(actions, homeFragment, url))
        },
        onDismiss = {
            scope.launch {
                // Closing only collapses the sheet; it does not reload the items.
                actions.collapse()
            }
        }
    )
}
