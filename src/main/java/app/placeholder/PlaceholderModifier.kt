/*
 * Resolves an unset placeholder color and shape from the Material theme, then hands every setting
 * to placeholderModifier. The constructor only stores the caller's choices; invoke runs inside
 * composition, where the theme can be read, so the defaults are filled in there.
 */
package app.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import placeholder.placeholderModifier

/**
 * Composed factory that resolves the theme's default color and shape and applies the placeholder.
 */
internal class PlaceholderModifier(
    private val color: Color,
    private val placeholderFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    private val contentFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    private val shape: Shape?,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        var color = this.color
        // Any color other than Color.Unspecified is used as given.
        if (color == Color.Unspecified) {
            // Default: the content color at 10% alpha over the theme's background color
            val backgroundColor = MaterialTheme.colors.surface
            // Compositing the content color at 0.1 alpha over the surface gives a faint tint that
            // stays close to the surface color.
            color = contentColorFor(backgroundColor).copy(alpha = 0.1f).compositeOver(backgroundColor)
        }
        // A null shape falls back to the theme's small shape.
        val shape = this.shape ?: MaterialTheme.shapes.small
        return modifier.placeholderModifier(
            visible,
            color,
            shape,
            placeholderFadeTransitionSpec,
            contentFadeTransitionSpec,
        )
    }
}
