package location.information

import Bg.c_2
import kotlinx.coroutines.launch
import uikit.BottomSheetController

/**
 * invoke returns at once; the expansion runs in a coroutine launched in scope.
 */
class LaunchSyncAction(private val scope: c_2, private val viewModel: BottomSheetController) : () -> Unit {
    override fun invoke() {
        scope.launch { LocationSyncCoroutine(viewModel) }
    }
}
