/*
 * Wraps the model's room document deletion as a plain callback that starts it in the given scope.
 */
package app.seldedex

import app.ui2.RoomDocumentsScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchDeleteRoomDocument(private val scope: CoroutineScope, private val viewModel: RoomDocumentsScreenModel) : () -> Unit {
    override fun invoke() {
        // Returns at once; the deletion runs in the scope and is cancelled with it.
        scope.launch {
            viewModel.deleteRoomDocument()
        }
    }
}
