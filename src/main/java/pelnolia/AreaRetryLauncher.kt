package pelnolia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.BottomSheetController

class AreaRetryLauncher(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
    private val priceState: MutableState<Long?>
) : Function1<Long, Unit> {
    override fun invoke(l: Long) {
        // As in AreaSaveLauncher, the state is set first, then expansion runs in scope.
        priceState.value = l
        scope.launch {
            AreaRetryCoroutine(viewModel).invoke()
        }
    }
}
