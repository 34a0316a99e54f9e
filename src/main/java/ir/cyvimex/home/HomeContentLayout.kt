package ir.cyvimex.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.BottomSheet
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the scaffold with the home content, and the selected booking's sheet over it while a booking
 * is selected.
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
    }
}
