package pelnolia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.BottomSheetController

class AreaDeleteLauncher(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController
) : Function0<Unit> {
    override fun invoke() {
        // Expansion suspends, so it runs in scope rather than in the click callback.
        scope.launch {
            AreaDeleteCoroutine(viewModel).invoke()
        }
    }
}
