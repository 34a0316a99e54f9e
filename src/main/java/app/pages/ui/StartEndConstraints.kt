package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class StartEndConstraints(
    private val startRef: d_2,
    private val endRef: d_2,
) : (c_2) -> Unit {
    /**
     * Margin 4 against startRef, margin 8 against endRef and scope.c.
     */
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, startRef.e, 4f, 4)
        H5.h_2.a(scope.e, endRef.f, 8f, 4)
        H5.h_2.a(scope.g, scope.c.f, 8f, 4)
    }
}
