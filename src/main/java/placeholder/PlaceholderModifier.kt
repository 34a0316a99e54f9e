package placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws a placeholder over the content, crossfading between the two.
 *
 * @param visible Whether the placeholder is shown. Changes are animated.
 * @param brushSize The color used to draw the placeholder.
 * @param brushFactory The shape whose outline is drawn.
 * @param fadeInSpec A [Transition.Segment.() -> FiniteAnimationSpec] of the transition from
 *   placeholder invisible to visible.
 * @param fadeOutSpec A [Transition.Segment.() -> FiniteAnimationSpec] of the transition from
 *   placeholder visible to invisible.
 */
public fun Modifier.placeholderModifier(
    visible: Boolean,
    brushSize: Color,
    brushFactory: Shape,
    fadeInSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
    fadeOutSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
): Modifier {
    return composed {
        // These holders are kept across recompositions, and the draw lambda writes to them
        // directly without triggering recomposition.
        val layoutDirectionState: Ref<LayoutDirection> = remember { Ref<LayoutDirection>() }
        val sizeState: Ref<Size> = remember { Ref<Size>() }
        val brushState: Ref<Outline> = remember { Ref<Outline>() }
        val progressState: MutableState<Float> = remember {
            mutableStateOf(
                0f,
                structuralEqualityPolicy()
            )
        }
        val crossfadeState: MutableTransitionState<Boolean> = remember { MutableTransitionState(visible) }
        // Writing the target on every recomposition is what starts the transition when visible
        // changes.
        crossfadeState.targetState = visible
        val transition = updateTransition(crossfadeState, "placeholder_crossfade")
        // Goes to 1 when the placeholder becomes visible. alphaAnimation mirrors it, so visible =
        // true targets sweep 1 and alpha 0.
        val sweepAnimation = transition.animateFloat(fadeInSpec, "placeholder_fade") { shown ->
            if (shown) 1f else 0f
        }
        val alphaAnimation = transition.animateFloat(fadeOutSpec, "content_fade") { shown ->
            if (shown) 0f else 1f
        }

        // One paint is shared by all draws of this modifier.
        val paint = remember { Paint() }
        // The draw lambda is rebuilt only when brushSize or brushFactory changes. The animations
        // it captures keep updating through their own state.
        remember(brushSize, brushFactory, null) {
            drawWithContent(
                PlaceholderDrawLambda(
                    paint,
                    brushState,
                    brushFactory,
                    brushSize,
                    layoutDirectionState,
                    sizeState,
                    alphaAnimation,
                    sweepAnimation,
                    progressState,
                )
            )
        }
    }
}
