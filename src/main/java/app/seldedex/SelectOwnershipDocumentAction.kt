/*
 * Marks the ownership document as the selected type and then opens the sheet, as a function object
 * usable wherever a () -> Unit click handler is expected.
 */
package app.seldedex

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.media.DocumentType

/**
 * Selects the ownership document type and expands the given sheet.
 */
internal class SelectOwnershipDocumentAction(
    private val scope: CoroutineScope,
    private val documentTypeState: MutableState<DocumentType?>,
    private val sheetState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        // Set before expanding so that picker and camera results, which read this state, carry the
        // ownership type.
        documentTypeState.value = DocumentType.OwnershipDocument
        // expand suspends, so it runs in a coroutine on the given scope.
        scope.launch {
            sheetState.expand()
        }
    }
}
