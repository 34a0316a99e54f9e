/*
 * Applies a placeholder with theme-derived defaults for color and shape, and spring fades for both
 * placeholder and content.
 */
package app.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

fun Modifier.placeholder(visible: Boolean): Modifier {
    val color = Color.Unspecified
    return composed {
        PlaceholderModifier(
            color,
            zeroSpec,
            contentSpec,
            null,
            visible,
        )(this)
    }
}
