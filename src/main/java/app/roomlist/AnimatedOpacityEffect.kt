package app.roomlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates the value to 1 when [visible] is true and to 0 otherwise.
 *
 * @param visible Whether the element should become visible.
 * @param animationSpec Spec used for the animation.
 * @param onFinished Called after animation completes.
 */
@Suppress("FunctionName")
internal suspend fun AnimatedOpacityEffect(
    animatedOpacityValue: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
    onFinished: () -> Unit,
) {
    // animateTo suspends until the target is reached and throws on cancellation, for example when
    // visible changes.
    animatedOpacityValue.animateTo(
        targetValue = if (visible) 1f else 0f,
        animationSpec = animationSpec,
    )
    // Only reached when the animation completed without being cancelled.
    onFinished()
}
