package roomdetail

import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchReloadPrice(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
) : () -> Unit {
    override fun invoke() {
        // invoke returns before collapse finishes.
        scope.launch {
            viewModel.collapse()
        }
    }
}
