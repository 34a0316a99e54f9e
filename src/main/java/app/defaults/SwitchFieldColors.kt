package app.defaults

import androidx.compose.runtime.Composable
import app.theme.LocalOtgColors
import app.ui2.FieldColors

/**
 * The Switch's default colours in FieldColors' eight slots (SwitchBody reads them so): the track
 * is primary when on and the disabled container colour when off, the thumb is the surface colour,
 * and a disabled switch shows its track at 38% alpha.
 */
@Composable
internal fun rememberCorners(): FieldColors {
    val colors = LocalOtgColors.current
    return FieldColors(
        textColor = colors.surface,
        backgroundColor = colors.primary,
        borderColor = colors.surface,
        labelColor = colors.disabledContainer,
        placeholderColor = colors.surface,
        iconColor = colors.primary.copy(alpha = 0.38f),
        errorColor = colors.surface,
        cursorColor = colors.disabledContainer.copy(alpha = 0.38f),
    )
}
