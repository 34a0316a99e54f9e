/*
 * Holds two shared composable lambdas, each drawing one icon image with no content description: an
 * error icon and a success icon.
 */
package auth.changepassword

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/**
 * Shared composable lambdas drawing the error and success icons.
 */
public object ChangePasswordComposableSingletons {

    @JvmField
    public val lambda1: @Composable () -> Unit =
        { Image(imageVector = ErrorIcon, contentDescription = null) }

    @JvmField
    public val lambda2: @Composable () -> Unit =
        { Image(imageVector = SnackBarSuccessIcon, contentDescription = null) }
}
