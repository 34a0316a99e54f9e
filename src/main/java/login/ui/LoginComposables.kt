package login.ui

import androidx.compose.runtime.Composable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import ui.IconComposable

/**
 * Decorative icons: contentDescription is null, so screen readers skip them.
 */
internal val contentLambda: @Composable () -> Unit = {
    IconComposable(icon = ErrorIcon.icon, contentDescription = null)
}

internal val previewLambda: @Composable () -> Unit = {
    IconComposable(
        icon = SnackBarSuccessIcon.icon,
        contentDescription = null
    )
}
