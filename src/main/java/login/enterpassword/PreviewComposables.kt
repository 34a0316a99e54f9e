package login.enterpassword

import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import image.IconComposable

/**
 * Each preview returns a lambda, so the icon is drawn only when that lambda is invoked.
 */
@Composable
internal fun lightPreview(): @Composable () -> Unit = {
    IconComposable(ErrorIcon.icon, null)
}

@Composable
internal fun darkPreview(): @Composable () -> Unit = {
    IconComposable(SnackBarSuccessIcon.icon, null)
}
