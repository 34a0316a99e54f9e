package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class TopBottomConstraint(
    private val targetRef: d_2,
) : (c_2) -> Unit {
    /**
     * Every link targets targetRef; only the scope.d link has margin 4.
     */
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, targetRef.e, 4f, 4)
        H5.h_2.a(scope.e, targetRef.d, 0.0f, 6)
        H5.h_2.a(scope.g, targetRef.f, 0.0f, 6)
    }
}
