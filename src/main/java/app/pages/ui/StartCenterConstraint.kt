package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class StartCenterConstraint(
    private val startRef: d_2,
    private val endRef: d_2,
) : (c_2) -> Unit {
    /**
     * Sets only two links: margin 8 to startRef.f, none to endRef.c.
     */
    override fun invoke(scope: c_2) {
        H5.h_2.a(scope.e, startRef.f, 8f, 4)
        x_2.b(scope.d, endRef.c, 0.0f, 6)
    }
}
