package ir.cyvimex.bradador.v3.media

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/** Written (it stands nowhere): the media step's app bar action: save the images. */
@Composable
fun MediaAppBarActions(fragment: MediaFragment) {
    TextButton(onClick = { fragment.viewModelLazy.get().onSaveClick() }) {
        Text(stringResource(R.string.hriv3_action_save_room))
    }
}
