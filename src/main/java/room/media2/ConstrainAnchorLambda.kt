/*
 * Function object that passes c.g, c.c.f, 0.0f and 6 to h_2.a.
 */
package room.media2

import H5.h_2
import m1.c_2

object ConstrainAnchorLambda : (c_2) -> Unit {

    override fun invoke(c: c_2) {
        h_2.a(c.g, c.c.f, 0.0f, 6)
    }
}
