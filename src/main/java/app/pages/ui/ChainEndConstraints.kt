package app.pages.ui

import m1.c_2
import m1.d_2
import m1.x_2

class ChainEndConstraints(
    private val chainEndRef: m1.f_2.b_2,
    private val topEndRef: d_2,
    private val bottomEndRef: d_2,
) : (c_2) -> Unit {
    /**
     * Same zero-margin links as ChainCenterConstraints, with its own references per instance.
     */
    override fun invoke(scope: c_2) {
        x_2.b(scope.d, chainEndRef, 0.0f, 6)
        H5.h_2.a(scope.e, topEndRef.d, 0.0f, 6)
        H5.h_2.a(scope.g, bottomEndRef.f, 0.0f, 6)
    }
}
