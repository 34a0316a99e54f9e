/*
 * A Compose preview that shows the ErrorIcon vector as an image with no content description.
 */
package checkphone

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import icons2.ErrorIcon

@Preview
@Composable
private fun PreviewContent() {
    Image(imageVector = ErrorIcon, contentDescription = null)
}
