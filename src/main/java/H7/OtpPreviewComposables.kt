package H7

import androidx.compose.runtime.Composable
import app.ui.IconComposable
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object OtpPreviewComposables {

    /**
     * Both previews pass a null content description, so screen readers treat the icon as
     * decorative.
     */
    val previewContent: @Composable () -> Unit = {
        IconComposable(
            icon = ErrorIcon,
            contentDescription = null
        )
    }

    val previewContentAlt: @Composable () -> Unit = {
        IconComposable(
            icon = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
}
