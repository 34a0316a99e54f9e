/*
 * Shows one image of the media list, chosen by the index in the view model's args, and offers to
 * replace it or finish. Replacing opens the media picker dialog on the fragment's parent fragment
 * manager, with the current path, a payload carrying the same index and a square crop spec. Done
 * goes to the view model.
 */
package ir.cyvimex.bradador.v3.media.detail

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.cyvimex.app.R
import media.CropSpec
import media.MediaDetailViewModel
import media.MediaPickerDialog

/**
 * Written (it stands nowhere): the media detail's page: the image at the fragment's place, a
 * button that picks another in its place (the fragment hears it as [callback]), and done.
 */
@Composable
fun MediaDetailComponent(callback: MediaDetailFragment, viewModel: MediaDetailViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    val index = viewModel.args.mediaIndex
    // The first item whose index matches is shown; with no match the image area is left out and
    // the page shows only the buttons.
    val item = state.media.items.firstOrNull { it.mediaIndex == index }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (item != null) {
            // The weight gives the image all the height the buttons leave free, so the buttons
            // stay on screen.
            AndroidView(
                factory = { ImageView(it) },
                update = { it.setImageURI(item.path) },
                modifier = Modifier.fillMaxWidth().weight(1f),
            )
        }
        Button(onClick = {
            MediaPickerDialog.newInstance(item?.path ?: "".toUri(), MediaDetailFragment.MediaPayload(index), CropSpec(CropSpec.Ratio.Square, 2000, 2000))
                .show(callback.parentFragmentManager, null)
        }) { Text(stringResource(R.string.s31_f4_replace_image)) }
        Button(onClick = viewModel::onDone) { Text(stringResource(R.string.s31_f4_done)) }
    }
}
