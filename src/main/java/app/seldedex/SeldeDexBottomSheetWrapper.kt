package app.seldedex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.bottomsheet.BottomSheetScope
import app.preview.CloseDialog
import app.ui2.SeldeDexScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeldeDexBottomSheetWrapper(private val scope: CoroutineScope, private val viewModel: SeldeDexScreenModel) : (BottomSheetScope, Composer, Int) -> Unit {
    override fun invoke(p1: BottomSheetScope, p2: Composer, p3: Int) {
        // Closing only refreshes the documents; this lambda does no other close work.
        val onClose: () -> Unit = remember(scope, viewModel) { {
            scope.launch {
                viewModel.refreshDocuments()
            }
        } }
        CloseDialog(onClose= onClose)
    }
}
