/*
 * Composable that shows FilterSheet for the fragment's view model. Its dismiss callback is a
 * LaunchSearchJobF, so dismissing launches searchJobCoroutineE, which collapses the swipeable
 * state in the launcher scope.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.filter.ui.FilterSheet
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun SearchResultSheetContentD(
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
            LaunchSearchJobF(resultsLauncherScope, resultsLauncherSwipeableState)
        }

    FilterSheet(
        viewModel = viewModel,
        onDismiss = onDismiss,
    )
}
