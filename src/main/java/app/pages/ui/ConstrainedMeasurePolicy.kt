/*
 * Implements M_2 in two ways. a, b, d and j forward to L_2 functions, passing this policy as the
 * first argument. i measures through measurer.e and places through measurer.d. Both calls receive
 * the same internalMap instance, so measurer.e runs before the placement lambda uses that map. The
 * packed Long result is split into two Ints for measureScope.b1.
 */
package app.pages.ui

import H0.K_2
import H0.L_2
import H0.M_2
import H0.N_2
import H0.O_2
import H0.g0_2
import Y.o0_2

class ConstrainedMeasurePolicy(
    private val sizeState: o0_2<*>,
    private val measurer: m1.u_2,
    private val constraintSet: m1.m_2,
    private val heightState: o0_2<*>,
) : M_2 {

    override fun a(measureScope: H0.m_2, measurables: List<*>, size: Int): Int {
        return L_2.f(this, measureScope, measurables, size)
    }

    override fun b(measureScope: H0.m_2, measurables: List<*>, size: Int): Int {
        return L_2.e(this, measureScope, measurables, size)
    }

    override fun d(measureScope: H0.m_2, measurables: List<*>, size: Int): Int {
        return L_2.c(this, measureScope, measurables, size)
    }

    override fun j(measureScope: H0.m_2, measurables: List<*>, size: Int): Int {
        return L_2.b(this, measureScope, measurables, size)
    }

    override fun i(
        measureScope: O_2,
        measurables: List<K_2>,
        constraints: Long,
    ): N_2 {
        val internalMap = LinkedHashMap<K_2, g0_2>()
        // read so that measuring observes this state
        this.sizeState.value
        val layoutDirection = measureScope.layoutDirection
        val e = this.measurer.e(
            constraints,
            layoutDirection,
            this.constraintSet,
            measurables,
            internalMap
        )
        // This is a second discarded read, made after measurer.e has returned.
        this.heightState.value
        // The high 32 bits give the first Int and the low 32 bits, masked with 0xFFFFFFFF, give
        // the second. For example, e = (300L shl 32) or 200L yields 300 and 200.
        return measureScope.b1(
            (e shr 32).toInt(),
            (4294967295L and e).toInt(), emptyMap()
        ) { placementScope: g0_2.a_2 ->
            this.measurer.d(placementScope, measurables, internalMap)
        }
    }
}
