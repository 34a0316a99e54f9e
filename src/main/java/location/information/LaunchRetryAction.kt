package location.information

import Bg.c_2
import kotlinx.coroutines.launch
import uikit.BottomSheetController

class LaunchRetryAction(private val scope: c_2, private val viewModel: BottomSheetController) : () -> Unit {
    override fun invoke() {
        scope.launch { LocationRetryCoroutine(viewModel) }
    }
}
