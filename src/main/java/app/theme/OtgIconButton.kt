package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The colors of an OtgIconButton: its round background and its icon's color. */
class OtgIconButtonColors(val backgroundColor: Color, val contentColor: Color)

object OtgIconButtonDefaults {
    /** A filled round button of the given color, its icon in the theme's onPrimary. */
    @Composable
    fun colors(backgroundColor: Color): OtgIconButtonColors =
        OtgIconButtonColors(backgroundColor, AppTheme.colors.onPrimary)
}

/** A round icon button filled with its colors' background (Material's IconButton inside). */
@Composable
fun OtgIconButton(
    onClick: () -> Unit,
    colors: OtgIconButtonColors,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier.background(colors.backgroundColor, CircleShape)) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor, content = content)
    }
}
