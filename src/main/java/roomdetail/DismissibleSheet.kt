package roomdetail

import androidx.compose.runtime.Composable
import app.guarantee.GuaranteeScreen
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The room guarantee's sheet: back collapses it, its call button calls the support. */
internal class DismissibleSheet(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        GuaranteeScreen(
            onBackButtonClicked = { scope.launch { viewModel.collapse() } },
            onDialButtonClicked = onDismiss,
        )
    }
}
