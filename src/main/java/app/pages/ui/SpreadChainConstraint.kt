package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class SpreadChainConstraint(
    private val targetRef: d_2,
) : (c_2) -> Unit {
    /**
     * Every link targets targetRef with margin 4, then spread is applied.
     */
    override fun invoke(scope: c_2) {
        H5.h_2.a(scope.g, targetRef.f, 4f, 4)
        x_2.b(scope.d, targetRef.c, 4f, 4)
        x_2.b(scope.f, targetRef.e, 4f, 4)
        scope.d(m1.q_2("spread"))
    }
}
