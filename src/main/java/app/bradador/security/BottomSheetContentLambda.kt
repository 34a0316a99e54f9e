package app.bradador.security

import ui.dialog2.FeedbackDialog
import app.ui2.SwipeableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetContentLambda
(private val scope: CoroutineScope, private val state: SwipeableState) {
    @Composable
    operator fun invoke(bottomSheet: ColumnScope) {
        // Close only collapses the sheet, launched in the caller's scope; the ColumnScope argument
        // is unused.
        FeedbackDialog(onCloseClick = { scope.launch { state.collapse() } })
    }
}
