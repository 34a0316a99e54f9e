/*
 * Two composable lambdas, each drawing one icon without a content description: an error icon and a
 * success icon.
 */
package login.ui

import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import androidx.compose.foundation.Image

internal val contentLambda: @Composable () -> Unit = {
    Image(imageVector = ErrorIcon, contentDescription = null)
}

internal val previewLambda: @Composable () -> Unit = {
    Image(
        imageVector = SnackBarSuccessIcon,
        contentDescription = null
    )
}
