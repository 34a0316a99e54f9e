package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class ChainCenterConstraints(
    private val chainRef: m1.f_2.b_2,
    private val topRef: d_2,
    private val bottomRef: d_2,
) : (c_2) -> Unit {
    /**
     * Zero margins, so placement follows chainRef, topRef.d and bottomRef.f exactly.
     */
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, chainRef, 0.0f, 6)
        H5.h_2.a(scope.e, topRef.d, 0.0f, 6)
        H5.h_2.a(scope.g, bottomRef.f, 0.0f, 6)
    }
}
