/*
 * Holds two composable lambdas that each draw a single icon, one the error icon and one the
 * success icon, with no content description.
 */
package H7

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object OtpPreviewComposables {

    val previewContent: @Composable () -> Unit = {
        Icon(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }

    val previewContentAlt: @Composable () -> Unit = {
        Icon(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
}
