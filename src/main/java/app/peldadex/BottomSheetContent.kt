package app.peldadex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import components.AppSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.StringResources

class BottomSheetContent(val scope: CoroutineScope, val viewModel: AppSheetState) {
    @Composable
    operator fun ColumnScope.invoke() {
        val title = StringResources.get(2131886955)
        // collapse() runs inside scope.launch, so closing depends on the caller's scope still
        // being active.
        val onClose: () -> Unit = {
            scope.launch { viewModel.collapse() }
        }
        PageHeader(title, onClose)
    }
}
