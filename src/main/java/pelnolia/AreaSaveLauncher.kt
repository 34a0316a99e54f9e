package pelnolia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.BottomSheetController

class AreaSaveLauncher(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
    private val priceState: MutableState<Long?>
) : Function1<Long, Unit> {
    override fun invoke(l: Long) {
        // The value is stored synchronously, before the sheet expansion is launched in scope.
        priceState.value = l
        scope.launch {
            AreaSaveCoroutine(viewModel).invoke()
        }
    }
}
