/*
 * Click handler for the documents submit action that reads the screen state at click time. If the
 * terms are not accepted, it launches the terms reminder (scroll plus snackbar) on the given
 * scope. Otherwise it sends DocumentAction.Reset to the view model.
 */
package app.seldedex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnDocumentsSubmitClick(
    private val scope: CoroutineScope,
    private val onEvent: RoomDocumentsViewModel,
    private val state: State<RoomDocumentsState>,
    private val listState: LazyListState,
    private val messageChannel: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        // The check runs on every click, so accepting the terms takes effect on the next click
        // without rebuilding this handler.
        if (!state.value.isAgreeCondition) {
            scope.launch {
                showDocumentTerms(listState, messageChannel)
            }
        } else {
            onEvent.onEvent(DocumentAction.Reset)
        }
    }
}
