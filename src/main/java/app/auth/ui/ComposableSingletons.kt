/*
 * Keeps two reusable composable lambdas that draw the error and success icons.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

internal object ComposableSingletons {

    /**
     * A null content description means accessibility services do not announce the icon.
     */
    val lambda1: @Composable () -> Unit = { Image(imageVector = ErrorIcon, contentDescription = null) }
    val lambda2: @Composable () -> Unit = { Image(imageVector = SnackBarSuccessIcon, contentDescription = null) }
}
