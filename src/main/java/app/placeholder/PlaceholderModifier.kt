package app.placeholder

import androidx.compose.ui.Modifier
import animation.FiniteAnimationSpec
import animation.Transition
import colors.ColorFactory
import graphics.ColorDefaults
import graphics.Shape
import inspection.InspectableValues
import material.AppTheme
import material.ColorScheme
import material.ShapeDefaults
import material.Shapes
import placeholder.PlaceholderFactory
import runtime.Composer

/**
 * Composed factory that resolves the theme's default color and shape and applies the placeholder.
 */
internal class PlaceholderModifier(
    private val color: Long,
    private val placeholderFadeTransitionSpec: (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float>,
    private val contentFadeTransitionSpec: (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float>,
    private val shape: Shape?,
    private val visible: Boolean,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every group opened here must be closed on every path, or composition groups go out of
        // balance.
        composer.startReplaceableGroup(-1205707943)
        composer.startReplaceableGroup(-199242674)
        var color = this.color
        // An explicit color is used as given; only an unspecified one reads the theme.
        if (color == ColorDefaults.Unspecified) {
            // Default: the content color at 10% alpha over the theme's background color
            composer.startReplaceableGroup(1968040714)
            val backgroundColor =
                (composer.consume(AppTheme.LocalColorScheme) as ColorScheme).backgroundColor()
            // The content color at 10% alpha is blended over the background, giving an opaque
            // tint.
            color = ColorFactory.compositeOver(
                ColorDefaults.withAlpha(0.1f, AppTheme.contentColorFor(backgroundColor, composer)),
                backgroundColor,
            )
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        // A null shape falls back to the theme's default shape.
        val shape = this.shape
            ?: (composer.consume(ShapeDefaults.LocalShapes) as Shapes).defaultShape
        val placeholder = androidx.compose.ui.b_2(
            InspectableValues.noInspectorInfo,
            PlaceholderFactory(
                color,
                placeholderFadeTransitionSpec,
                contentFadeTransitionSpec,
                shape,
                visible,
            ),
        )
        // Closes the outermost group, after the placeholder has been built.
        composer.endReplaceableGroup()
        return placeholder
    }
}
