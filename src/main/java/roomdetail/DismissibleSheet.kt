package roomdetail

import androidx.compose.runtime.Composer
import app.guarantee.GuaranteeScreen
import app.ui2.BottomSheetController
import app.ui2.BottomSheetScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DismissibleSheet(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
    private val onDismiss: () -> Unit,
) : BottomSheetScope.(Composer, Int) -> Unit {

    override fun invoke(p1: BottomSheetScope, p2: Composer, p3: Int) {
        // Same skip rule as the other sheet contents.
        if (p3 and 0b10001 != 0b10000 || !p2.skipping) {
            GuaranteeScreen.ScreenContent(
                onDismiss = { scope.launch { viewModel.collapse() } },
                onSubmit = onDismiss,
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
