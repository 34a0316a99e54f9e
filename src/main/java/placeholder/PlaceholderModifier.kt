package placeholder

import D.t0_2
import J0.G0
import Y.o0_2
import Y.s1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import g1.k_2
import q0.f_2
import r0.H_2
import r0.g0_2
import r0.o_2
import r0.r0_2
import x.A0_2
import x.E_2
import x.M0_2
import x.X_2
import x.w0_2

/**
 * Draws a placeholder over the content, crossfading between the two.
 *
 * @param visible Whether the placeholder is shown. Changes are animated.
 * @param brushSize The color used to draw the placeholder.
 * @param brushFactory The shape whose outline is drawn.
 * @param fadeInSpec A [w0_2.b_2.() -> E_2] of the transition from
 *   placeholder invisible to visible.
 * @param fadeOutSpec A [w0_2.b_2.() -> E_2] of the transition from
 *   placeholder visible to invisible.
 */
public fun Modifier.placeholderModifier(
    visible: Boolean,
    brushSize: Long,
    brushFactory: r0_2,
    fadeInSpec: @Composable w0_2.b_2<Boolean>.() -> E_2<Float>,
    fadeOutSpec: @Composable w0_2.b_2<Boolean>.() -> E_2<Float>,
): Modifier {
    return composed {
        // These holders are kept across recompositions, and the draw lambda writes to them
        // directly without triggering recomposition.
        val layoutDirectionState: G0<k_2> = remember { G0<k_2>() }
        val sizeState: G0<f_2> = remember { G0<f_2>() }
        val brushState: G0<g0_2> = remember { G0<g0_2>() }
        val progressState: o0_2<Float> = remember {
            t0_2.o(
                0f,
                s1_2.a
            )
        }
        val crossfadeState: X_2<Boolean> = remember { X_2(visible) }
        // Writing the target on every recomposition is what starts the transition when visible
        // changes.
        crossfadeState.d.value = visible
        val transition = A0_2.c(crossfadeState, "placeholder_crossfade")
        // Goes to 1 when the placeholder becomes visible. alphaAnimation mirrors it, so visible =
        // true targets sweep 1 and alpha 0.
        val sweepAnimation = A0_2.b(
            transition,
            if (transition.a.C() as Boolean) 1f else 0f,
            if (transition.d.value as Boolean) 1f else 0f,
            transition.f().fadeInSpec(),
            M0_2.a_7
        )
        val alphaAnimation = A0_2.b(
            transition,
            if (transition.a.C() as Boolean) 0f else 1f,
            if (transition.d.value as Boolean) 0f else 1f,
            transition.f().fadeOutSpec(),
            M0_2.a_7
        )

        // One paint is shared by all draws of this modifier.
        val paint = remember { o_2.a() }
        // The draw lambda is rebuilt only when brushSize or brushFactory changes. The animations
        // it captures keep updating through their own state.
        remember(H_2(brushSize), brushFactory, null) {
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
