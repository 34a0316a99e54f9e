package app.placeholder

import animation.SpringSpec
import animation.Transition
import animation.spring
import runtime.Composer

/** Fade transition spec of the placeholder: a spring with default parameters. */
internal val zeroSpec: (Transition.Segment<Boolean>, Composer, Int) -> SpringSpec<Float> = { _, composer, _ ->
    composer.startReplaceableGroup(-788763339)
    val spec = spring<Float>()
    composer.endReplaceableGroup()
    spec
}
