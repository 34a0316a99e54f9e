package renmevex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui2.SwipeableState
import bankaccount.newaccount.ui.NewAccountSheet
import kotlinx.coroutines.CoroutineScope

@Composable
private fun ColumnScope.BottomSheetContent(
    scope: CoroutineScope,
    viewModel: SwipeableState
) {
    // The sheet's callback collapses the bottom sheet through the given scope. The second argument
    // is passed as null.
    NewAccountSheet(LaunchSnackbarAction(scope, viewModel), null)
}
