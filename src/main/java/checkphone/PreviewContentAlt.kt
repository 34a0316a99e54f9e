/*
 * A Compose preview that shows the SnackBarSuccessIcon vector as an image, with no content
 * description set.
 */
package checkphone

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import icons2.SnackBarSuccessIcon

@Preview
@Composable
private fun PreviewContentAlt() {
    Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
}
