package room.media2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.launch

class PickImageAction(
    private val scope: Bg.c_2,
    private val permissionState: RoomMediaViewModel,
    private val imagePicker: ManagedActivityResultLauncher<String, List<Uri>>,
    private val viewModel: Ue.b0_2,
) : () -> Unit {
    override fun invoke() {
        // launch does not wait. h() may run after the picker has already opened.
        scope.launch { viewModel.h() }
        permissionState.onEvent(MediaAction.ClearImages)
        // Accepts any image MIME type.
        imagePicker.launch("image/*")
    }
}
