/*
 * Keeps the two snackbar icons as single shared composable lambdas, with no accessibility
 * description.
 */
package app.seldedex

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object RoomDocumentsComposableSingletons {

	/**
	 * Draws the error icon, shown for Error results.
	 */
	val progressIndicatorLambda: @Composable () -> Unit = { Image(ErrorIcon, contentDescription = null) }

	/**
	 * Draws the success icon, shown for Ok results.
	 */
	val errorIconLambda: @Composable () -> Unit = { Image(SnackBarSuccessIcon, contentDescription = null) }
}
