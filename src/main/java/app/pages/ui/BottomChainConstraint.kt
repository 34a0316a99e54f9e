package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class BottomChainConstraint(
    private val startRef: d_2,
    private val endRef: d_2,
) : (c_2) -> Unit {
    /**
     * Zero margin to startRef.c; margin 8 to endRef.f and scope.c.f.
     */
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, startRef.c, 0.0f, 6)
        H5.h_2.a(scope.e, endRef.f, 8f, 4)
        H5.h_2.a(scope.g, scope.c.f, 8f, 4)
    }
}
