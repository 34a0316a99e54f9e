package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class SpreadConstraint(
    private val startRef: d_2,
    private val endRef: d_2,
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        H5.h_2.a(scope.e, scope.c.d, 8f, 4)
        x_2.b(scope.d, startRef.e, 8f, 4)
        x_2.b(scope.f, endRef.c, 8f, 4)
        // Applies the spread string after linking to parent, startRef and endRef.
        scope.d(m1.q_2("spread"))
    }
}
