package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class ParentEndConstraint(
    private val targetRef: d_2,
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        H5.h_2.a(scope.e, targetRef.d, 0.0f, 6)
        // Only this link, to scope.c.e, carries a margin, of 8.
        x_2.b(scope.f, scope.c.e, 8f, 4)
        H5.h_2.a(scope.g, targetRef.f, 0.0f, 6)
    }
}
