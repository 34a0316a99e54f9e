package renmevex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui2.SwipeableState
import bankaccount.newaccount.ui.NewAccountSheet
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.BottomSheetContent(
    scope: CoroutineScope,
    viewModel: SwipeableState
) {
    // The sheet's close collapses the bottom sheet through the given scope; the title is the sheet's own.
    NewAccountSheet(onCloseClick = LaunchSnackbarAction(scope, viewModel))
}
