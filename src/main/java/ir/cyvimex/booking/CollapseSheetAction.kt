/*
 * Plain no-argument callback that collapses the given sheet in a coroutine of the given scope.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction(
        private val scope: CoroutineScope,
        private val sheet: SwipeableState
): () -> Unit {
    override fun invoke() {
        // Returns at once; the collapse runs later in the launched coroutine.
        scope.launch { sheet.collapse() }
    }

}
