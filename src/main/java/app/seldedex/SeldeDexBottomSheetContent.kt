package app.seldedex

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.bottomsheet.BottomSheetScope
import app.ui2.PhotoSourceScreen
import app.ui2.SeldeDexScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeldeDexBottomSheetContent(
    private val pickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
    private val scope: CoroutineScope,
    private val viewModel: SeldeDexScreenModel,
    private val hasCamera: Boolean,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: Uri,
    private val context: Context
) : (BottomSheetScope, Composer, Int) -> Unit {
    override fun invoke(p1: BottomSheetScope, p2: Composer, p3: Int) {
        val title= stringResource(R.string.select_image_source)
        // The keys rebuild the lambda when a captured value changes, so it never calls a stale
        // launcher.
        val onPickImage: () -> Unit = remember(pickerLauncher, scope, viewModel) {{
            pickerLauncher.launch("image/*")
            // The refresh starts as soon as the picker is launched, not when its result arrives.
            scope.launch {
                viewModel.refreshDocuments()
            }
        } }
        val onTakePhoto: () -> Unit = remember(hasCamera, cameraLauncher, photoUri, context, scope, viewModel) {{
            // The refresh below runs even when no camera exists and only the toast is shown.
            if (hasCamera) cameraLauncher.launch(photoUri) else Toast.makeText(context, "No camera app found", Toast.LENGTH_SHORT).show()
            scope.launch {
                viewModel.refreshDocuments()
            }
        } }
        // This action only refreshes the documents and opens nothing itself.
        val onShowPicker: () -> Unit = remember(scope, viewModel) {{
            scope.launch {
                viewModel.refreshDocuments()
            }
        } }
        PhotoSourceScreen(title= title, onPickImage= onPickImage, onTakePhoto= onTakePhoto, onShowPicker= onShowPicker)
    }


}
