/*
 * An outlined button, labelled from a string resource, that passes each click straight to onClick.
 * The caller must supply the modifier.
 */
package app.config2

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/** Opens the image picker for the comment's photos. */
@Composable
fun AddImageButton(modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(R.string.add_comment_add_image))
    }
}
