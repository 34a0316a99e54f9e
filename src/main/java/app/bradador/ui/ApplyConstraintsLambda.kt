/*
 * Forwards each receiver, with the stored constraintSet, to w_2.a as a function.
 */
package app.bradador.ui

import Q0.A_2
import m1.u_2
import m1.w_2

class ApplyConstraintsLambda(val constraintSet: u_2): Function1<A_2, Unit> {
    override fun invoke(receiver: A_2) {
        w_2.a(receiver, constraintSet)
    }
}
