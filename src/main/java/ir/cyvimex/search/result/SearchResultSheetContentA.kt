/*
 * Composable that shows SortingDialogContent for the fragment's view model. Its dismiss callback
 * is an ObserveResultsLauncher built from the launcher scope and swipeable state.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.housing.ui.SortingDialogContent
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun SearchResultSheetContentA(
    fragment: SearchResultFragment,
    resultsLauncherScope: CoroutineScope,
    resultsLauncherSwipeableState: SwipeableState,
    bottomSheetScope: BottomSheetScope,
) {
    val viewModel = fragment.viewModel
    // remember, keyed on scope and state, keeps one callback instance across recompositions and
    // builds a new one only when either key changes, so the dialog is not handed a fresh lambda on
    // each pass.
    val onDismiss =
        remember(resultsLauncherScope, resultsLauncherSwipeableState) {
            ObserveResultsLauncher(resultsLauncherScope, resultsLauncherSwipeableState)
        }

    SortingDialogContent(
        viewModel = viewModel,
        onDismiss = onDismiss,
    )
}
