/*
 * Hands fields of the given scope and of the stored anchors to two external calls.
 */
package location.information

import m1.c_2
import m1.d_2

class ConstrainAnchorsLambda(private val anchors: d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        m1.x_2.b(scope.f, scope.c.e, 0.0f, 6)
        H5.h_2.a(scope.g, anchors.d, 0.0f, 6)
    }
}
