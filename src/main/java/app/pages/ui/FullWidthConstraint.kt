package app.pages.ui

import m1.c_2
import m1.x_2

object FullWidthConstraint : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        H5.h_2.a(scope.e, parent.d, 0.0f, 6)
        H5.h_2.a(scope.g, parent.f, 0.0f, 6)
        x_2.b(scope.d, parent.c, 0.0f, 6)
        // Passes the percentage string 100.0% after linking three sides to parent.
        scope.c(m1.q_2("100.0%"))
    }
}
