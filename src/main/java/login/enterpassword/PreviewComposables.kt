/*
 * Each function returns a composable lambda that draws one icon without a content description,
 * either the error icon or the success icon.
 */
package login.enterpassword

import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import androidx.compose.material.Icon

@Composable
internal fun lightPreview(): @Composable () -> Unit = {
    Icon(ErrorIcon, null)
}

@Composable
internal fun darkPreview(): @Composable () -> Unit = {
    Icon(SnackBarSuccessIcon, null)
}
