package app.bradador.ui

import H0.K_2
import H0.L_2
import H0.M_2
import H0.N_2
import H0.O_2
import H0.g0_2
import H0.m_2
import Y.o0_2
import m1.u_2

class RoomPriceMeasurePolicy(
    val widthState: o0_2<*>,
    val layoutSet: u_2,
    val measurer: m1.m_2,
    val heightState: o0_2<*>
): M_2 {
    override fun a(m: m_2, list: List<K_2>, i: Int) : Int {
        return L_2.f(this, m, list, i)
    }

    override fun b(m: m_2, list: List<K_2>, i: Int) : Int {
        return L_2.e(this, m, list, i)
    }

    override fun d(m: m_2, list: List<K_2>, i: Int) : Int {
        return L_2.c(this, m, list, i)
    }

    /**
     * The same map is filled while measuring and read again during placement, so both steps see
     * one set of measurables.
     */
    override fun i(o: O_2, list: List<K_2>, l: Long) : N_2 {
        val map = LinkedHashMap<K_2, g0_2>()
        // Reading the states subscribes this measurement to their changes.
        widthState.value
        // For example, a packed size of 0x0000006400000032 gives width 100 and height 50.
        val size = layoutSet.e(l, o.layoutDirection, measurer, list, map)
        heightState.value
        // The packed result holds the width in the high and the height in the low 32 bits.
        return o.b1((size shr 32).toInt(), (size and 0xffffffffL).toInt(), emptyMap()) {
            layoutSet.d(it, list, map)
        }
    }

    override fun j(m: m_2, list: List<K_2>, i: Int) : Int {
        return L_2.b(this, m, list, i)
    }
}
