/*
 * Builds the wrapper that animates a snackbar's content in or out. When the current snackbar
 * equals the target, the content fades from alpha 0 to 1 and grows from 0.8 to full scale.
 * Otherwise it fades to 0 and shrinks to 0.8. Both animations share one duration and delay, and
 * they are applied through a graphics layer around the children.
 */
package app.roomlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics

fun FadeInFadeOutContent(
    currentSnackbar: SnackbarData<Any?>?,
    targetSnackbarData: SnackbarData<Any?>?,
    items2: ArrayList<*>,
    items: TransitionHolder<SnackbarData<Any?>>,
): @Composable ((children: @Composable () -> Unit) -> Unit) = { children ->
    val isCurrentSnackbar = currentSnackbar == targetSnackbarData
    val drawFade = isCurrentSnackbar
    val drawScale = isCurrentSnackbar
    val animDuration = if (isCurrentSnackbar) 150 else 75
    val animDelay =
        if (isCurrentSnackbar && Vf.t_2.K(items2).size != 1) 75 else 0

    val onAnimationFinish = remember(currentSnackbar, items) {
        SnackbarTransitionCallback(currentSnackbar, items)
    }

    val alpha = remember { Animatable(if (drawFade) 0f else 1f) }
    LaunchedEffect(drawFade) {
        // Entering takes 150 ms and waits 75 ms first unless the list derived from items2 has
        // exactly one element; leaving takes 75 ms with no delay. Start values are fixed at first
        // composition, so only a change of drawFade restarts this effect.
        alpha.animateTo(
            targetValue = if (drawFade) 1f else 0f,
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = x.D_2.d
            )
        )
        // The remembered callback runs only after the alpha animation completes; the scale
        // animation is not awaited.
        onAnimationFinish()
    }

    val scale = remember { Animatable(if (drawScale) 0.8f else 1f) }
    LaunchedEffect(drawScale) {
        scale.animateTo(
            targetValue = if (drawScale) 1f else 0.8f,
            tween(
                durationMillis = animDuration,
                delayMillis = animDelay,
                easing = x.D_2.a
            )
        )
    }

    val semanticsBlock = remember(currentSnackbar) { SnackbarSemantics(currentSnackbar) }

    Box(
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                alpha = alpha.value
            )
            .semantics(mergeDescendants = false, properties = semanticsBlock)
    ) {
        children()
    }

}
