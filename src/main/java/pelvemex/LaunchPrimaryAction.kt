package pelvemex

import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPrimaryAction(
    val scope: CoroutineScope,
    val controller: BottomSheetController
): () -> Unit {
    override fun invoke() {
        // Launched in the given scope so a synchronous click handler can trigger it.
        scope.launch {
            RunPrimaryAction(controller)()
        }
    }
}
