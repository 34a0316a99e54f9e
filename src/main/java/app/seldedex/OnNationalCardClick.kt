/*
 * Click handler that records the room owner national card as the selected document type
 * synchronously, then launches expansion of the swipeable state on the given scope, so the
 * selection is already set when expansion starts.
 */
package app.seldedex

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.media.DocumentType

class OnNationalCardClick(
    private val scope: CoroutineScope,
    private val screenModel: SwipeableState,
    private val selectedDocumentType: MutableState<DocumentType?>
) : () -> Unit {
    override fun invoke() {
        selectedDocumentType.value = DocumentType.RoomOwnerNationalCard
        scope.launch {
            screenModel.expand()
        }
    }
}
