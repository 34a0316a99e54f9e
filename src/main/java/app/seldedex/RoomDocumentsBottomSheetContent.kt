package app.seldedex

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.PhotoSourceScreen
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The document-type sheet of RoomDocumentsScreen: the photo source picker. Each choice collapses the
 * sheet; the picked or captured images reach the screen through its launchers' results.
 */
@Composable
fun RoomDocumentsBottomSheetContent(
    pickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
    scope: CoroutineScope,
    sheetState: SwipeableState,
    hasCamera: Boolean,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    uri: Uri,
    context: Context,
) {
    val title = stringResource(R.string.select_image_source)
    // The keys rebuild the lambda when a captured value changes, so it never calls a stale
    // launcher.
    val onPickImage: () -> Unit = remember(pickerLauncher, scope, sheetState) {{
        pickerLauncher.launch("image/*")
        // The sheet collapses as soon as the picker is launched, not when its result arrives.
        scope.launch {
            sheetState.collapse()
        }
    } }
    val onTakePhoto: () -> Unit = remember(hasCamera, cameraLauncher, uri, context, scope, sheetState) {{
        // The sheet collapses even when no camera exists and only the toast is shown.
        if (hasCamera) cameraLauncher.launch(uri) else Toast.makeText(context, "No camera app found", Toast.LENGTH_SHORT).show()
        scope.launch {
            sheetState.collapse()
        }
    } }
    // Closing only collapses the sheet and opens nothing itself.
    val onClose: () -> Unit = remember(scope, sheetState) {{
        scope.launch {
            sheetState.collapse()
        }
    } }
    PhotoSourceScreen(pageTitle = title, onGalleryClick = onPickImage, onCameraClick = onTakePhoto, onCloseClick = onClose)
}
