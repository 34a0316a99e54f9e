package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class SpreadCenterConstraint(
    private val targetRef: d_2,
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        // Margin 4 from targetRef.f; the scope.f link to scope.c.e uses 8.
        H5.h_2.a(scope.e, targetRef.f, 4f, 4)
        x_2.b(scope.d, targetRef.c, 0.0f, 6)
        x_2.b(scope.f, scope.c.e, 8f, 4)
        scope.d(m1.q_2("spread"))
    }
}
