/*
 * Composable that calls showSearchScreen for the fragment's view model. Its dismiss callback is a
 * LaunchSearchJobB, so dismissing launches a collapse() of the swipeable state in the launcher
 * scope.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.housing.ui.showSearchScreen
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun SearchResultSheetContentB(
    fragment: SearchResultFragment,
    resultsLauncherScope: CoroutineScope,
    resultsLauncherSwipeableState: SwipeableState,
    bottomSheetScope: BottomSheetScope,
) {
    val viewModel = fragment.viewModel
    // remember, keyed on scope and state, reuses one callback across recompositions and builds a
    // new one only when either key changes.
    val onDismiss =
        remember(resultsLauncherScope, resultsLauncherSwipeableState) {
            LaunchSearchJobB(resultsLauncherScope, resultsLauncherSwipeableState)
        }

    showSearchScreen(
        viewModel = viewModel,
        onDismiss = onDismiss,
    )
}
