/*
 * Two composable lambdas, each drawing one icon with no content description: the error icon and
 * the snackbar success icon.
 */
package auth.forgetpassword

import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import image.IconComposable

object OtpComposables {
    val previewLight: @Composable () -> Unit = {
        IconComposable(icon = ErrorIcon.icon, contentDescription = null)
    }

    val previewDark: @Composable () -> Unit = {
        IconComposable(icon = SnackBarSuccessIcon.icon, contentDescription = null)
    }
}
