/*
 * Runs a decay animation from a new state at position 0, passing the signed target, the raw scale
 * and the stored target as the spec to DecayAnimations.animateDecay.
 */
package app.motion

import app.animation.AnimationResult
import app.animation.AnimationStep
import app.animation.BankAccountsMapper
import app.animation.DecayAnimations
import app.animation.RemoteSourceImpl
import app.animation.core.AnimationSpec
import app.animation.core.AnimationValues
import app.gesture.Scrollable
import kotlin.math.abs
import kotlin.math.sign

private class ScaleAnimation(private val target: Any?) : BankAccountsMapper<Float, AnimationValues.Vector> {
    override suspend fun animate(
        scope: Scrollable.Scope,
        scale: Float,
        velocity: Float,
        onStep: AnimationStep.Listener
    ): AnimationResult<Float, AnimationValues.Vector> {
        // starts at 0 with the given velocity and heads for |scale| in the direction of the velocity
        val state = RemoteSourceImpl.createTarget(0f, velocity)
        return DecayAnimations.animateDecay(
            scope,
            abs(scale) * sign(velocity),
            scale,
            state,
            target as AnimationSpec,
            onStep
        )
    }
}
