/*
 * Renders ImagePicker inside a bottom sheet. Its intent callback is wired to PickImageAction, its
 * upload callback to LaunchUploadMediaAction, and the state's canSkipTutorial flag is passed as
 * isUpload.
 */
package room.media2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.calviro.ImagePicker
import sheet.BottomSheetScope

@Composable
private fun BottomSheetScope.RoomMediaBottomSheet(
    viewModel: Ue.b0_2,
    scope: Bg.c_2,
    permissionState: RoomMediaViewModel,
    imagePicker: ManagedActivityResultLauncher<String, List<Uri>>,
    uiState: MutableState<RoomMediaState>,
) {
    // Reading the MutableState during composition means a change to its value recomposes this
    // sheet.
    val can = uiState.value.canSkipTutorial
    val isExpanded = viewModel.i()
    ImagePicker(
        onIntent = remember(scope, viewModel, permissionState, imagePicker) {
            // Remembered by its inputs, so it is rebuilt only when one of the keys changes.
            PickImageAction(scope, permissionState, imagePicker, viewModel)
        },
        onUpload = remember(scope, viewModel) { LaunchUploadMediaAction(scope, viewModel) },
        isUpload = can,
        isExpand = isExpanded,
    )
}
