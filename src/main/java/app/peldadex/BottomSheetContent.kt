/*
 * Shows a PageHeader in a sheet. Its close action launches a collapse of the swipeable state in
 * the supplied scope, rather than running it during composition.
 */
package app.peldadex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetContent(val scope: CoroutineScope, val viewModel: SwipeableState) {
    @Composable
    operator fun ColumnScope.invoke() {
        val title = stringResource(2131886955)
        val onClose: () -> Unit = {
            scope.launch { viewModel.collapse() }
        }
        PageHeader(title, onClose)
    }
}
