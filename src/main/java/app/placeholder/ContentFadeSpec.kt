package app.placeholder

import animation.SpringSpec
import animation.Transition
import animation.spring
import runtime.Composer

/** Fade transition spec of the content: a spring with default parameters. */
internal val contentSpec: (Transition.Segment<Boolean>, Composer, Int) -> SpringSpec<Float> =
    { _, composer, _ ->
        composer.startReplaceableGroup(-1508839441)
        val spec = spring<Float>()
        composer.endReplaceableGroup()
        spec
    }
