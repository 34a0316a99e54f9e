package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class TopStartConstraint(
    private val targetRef: d_2,
) : (c_2) -> Unit {
    /**
     * Offset 10 from two parent anchors; the targetRef.f link has none.
     */
    override fun invoke(scope: c_2) {
        val parent = scope.c
        H5.h_2.a(scope.e, parent.d, 10f, 4)
        x_2.b(scope.d, parent.c, 10f, 4)
        H5.h_2.a(scope.g, targetRef.f, 0.0f, 6)
    }
}
