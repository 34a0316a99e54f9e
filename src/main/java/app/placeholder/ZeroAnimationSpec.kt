package app.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/** Fade transition spec of the placeholder: a spring with default parameters. */
internal val zeroSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
    spring<Float>()
}
