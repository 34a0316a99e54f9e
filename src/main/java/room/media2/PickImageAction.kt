/*
 * Collapses the sheet, sends ClearImages to RoomMediaViewModel, then opens the picker for any
 * image type.
 */
package room.media2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class PickImageAction(
    private val scope: CoroutineScope,
    private val permissionState: RoomMediaViewModel,
    private val imagePicker: ManagedActivityResultLauncher<String, List<Uri>>,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        // The collapse is launched, not awaited, so the next two steps run without waiting for it
        // to finish.
        scope.launch { viewModel.collapse() }
        permissionState.onEvent(MediaAction.ClearImages)
        imagePicker.launch("image/*")
    }
}
