/*
 * Holds one I_2 per threshold index, built with the shared damping ratio and stiffness; get reads
 * items by index from 0 to thresholds.b() minus one.
 */
package session

import java.util.ArrayList

import x.F_2
import x.I_2
import x.t_2
import x.u_2

class IndicatorList(val items: Any?) : u_2 {

    constructor(
        dampingRatio: Float,
        stiffness: Float,
        thresholds: t_2,
    ) : this(
        items = (0 until thresholds.b()).map {
            I_2(dampingRatio, stiffness, thresholds.a(it))
        },
    )

    override fun get(index: Int): F_2 = (items as ArrayList<*>)[index] as I_2
}
