/*
 * Holds two reusable composable lambdas that draw an icon image without a content description,
 * used as snackbar card content.
 */
package comments.list

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object CommentsListComposables {

    val infoIcon: @Composable () -> Unit = {
        Image(SnackBarSuccessIcon, contentDescription = null)
    }

    val warningIcon: @Composable () -> Unit = {
        Image(ErrorIcon, contentDescription = null)
    }
}
