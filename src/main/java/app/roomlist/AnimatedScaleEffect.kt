package app.roomlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates the element between "small" and "normal":
 * - When [visible] is false: scale animates to 0.8.
 * - When [visible] is true: scale animates to 1.0.
 *
 * @param visible Whether the element should become visible.
 * @param animationSpec Spec used for the animation.
 */
@Suppress("FunctionName")
internal suspend fun AnimatedScaleEffect(
    animatedScaleValue: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
) {
    // Hidden items shrink only to 0.8, not 0; opacity does the actual hiding. An entering item
    // grows from 0.8 to 1.
    animatedScaleValue.animateTo(
        targetValue = if (visible) 1f else 0.8f,
        animationSpec = animationSpec,
    )
}
