/*
 * Forwards every P0_2 call on t_2 values to a delegate that is stored as Any and cast to Q0_2 at
 * each call. One constructor takes the delegate from an AuthV2RepositoryImpl. The other builds a
 * Q0_2 from per-component or shared animations.
 */
package session

import auth.v2.repository.AuthV2RepositoryImpl

import x.P0_2
import x.Q0_2
import x.t_2
import x.u_2

class DelegatingAnimationSpec : P0_2<t_2> {
    val delegate: Any

    /**
     * Each forwarding call casts this delegate to Q0_2, so the repository passed here must be one.
     */
    constructor(repository: AuthV2RepositoryImpl) {
        delegate = repository
    }

    /**
     * The cast only checks the type; false is returned without asking the delegate.
     */
    override fun a(): Boolean {
        delegate as Q0_2<*>
        return false
    }

    override fun b(playTime: Long, initialValue: t_2, targetValue: t_2, initialVelocity: t_2): t_2 =
        (delegate as Q0_2<t_2>).b(playTime, initialValue, targetValue, initialVelocity)

    override fun c(initialValue: t_2, targetValue: t_2, initialVelocity: t_2): Long =
        (delegate as Q0_2<t_2>).c(initialValue, targetValue, initialVelocity)

    override fun d(initialValue: t_2, targetValue: t_2, initialVelocity: t_2): t_2 =
        (delegate as Q0_2<t_2>).d(initialValue, targetValue, initialVelocity)

    override fun f(playTime: Long, initialValue: t_2, targetValue: t_2, initialVelocity: t_2): t_2 =
        (delegate as Q0_2<t_2>).f(playTime, initialValue, targetValue, initialVelocity)

    constructor(dampingRatio: Float, stiffness: Float, thresholds: t_2?) {
        // one animation per vector component when thresholds are given, else a shared one
        val animations: u_2 = if (thresholds != null) {
            IndicatorList(dampingRatio, stiffness, thresholds)
        } else {
            SnackbarInsetsListener(dampingRatio, stiffness)
        }
        delegate = Q0_2<t_2>(animations)
    }
}
