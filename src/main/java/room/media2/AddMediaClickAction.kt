/*
 * Handles a tap on the add-media button by picking one of three outcomes in a fixed order. A
 * non-empty text is shown as an error snackbar. Otherwise the image picker opens if the tutorial
 * has been seen, and if not, the tutorial sheet is expanded. It implements () -> Unit, so it can
 * be passed straight in as an onClick.
 */
package room.media2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import app.common.result.AppError
import app.common.result.Result2
import app.common.result.Result2.Error
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddMediaClickAction(
    private val text: String?,
    private val launcher: ActivityResultLauncher<String>,
    private val scope: CoroutineScope,
    private val uiState: State<RoomMediaState>,
    private val listState: SwipeableState,
    private val messageState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        when {
            // This is checked first, so any non-empty text blocks both the picker and the
            // tutorial; null or "" falls through to the next case.
            !text.isNullOrEmpty() -> {
                scope.launch {
                    messageState.showSnackbarShort(
                        Error(
                            AppError.MessageError(text)
                        )
                    )
                }
            }
            // This reads uiState.value at tap time, so the latest state decides, not the state
            // from when the action was built.
            uiState.value.haveSeenTutorial -> {
                launcher.launch("image/*")
            }
            else -> {
                // Snackbar display and expand() are called from a coroutine in scope rather than
                // on the click thread.
                scope.launch {
                    listState.expand()
                }
            }
        }
    }
}
