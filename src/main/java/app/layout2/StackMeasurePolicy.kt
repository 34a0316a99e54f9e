/*
 * Measures every child with the incoming constraints unchanged, so children never limit one
 * another. The result uses the largest a_7 and b_5 among the children. Zero and one child take
 * shortcuts past the list and loops. Intrinsic sizes delegate to L_2 helpers.
 */
package app.layout2

import H0.K_2
import H0.L_2
import H0.M_2
import H0.N_2
import H0.O_2
import H0.g0_2
import H0.m_2
import kotlin.math.max

internal object StackMeasurePolicy : M_2 {
    override fun i(
        measureScope: O_2,
        measurables: List<K_2>,
        constraints: Long,
    ): N_2 {
        return when (measurables.size) {
            // With no children, the result is 0 by 0 with nothing placed.
            0 -> {
                measureScope.b1(0, 0, emptyMap()) { }
            }

            1 -> {
                // The single child's a_7 and b_5 become the result size directly.
                val placeable = measurables[0].D(constraints)
                measureScope.b1(placeable.a_7, placeable.b_5, emptyMap()) {
                    g0_2.a_2.g(
                        it,
                        placeable,
                        0,
                        0,
                    )
                }
            }

            else -> {
                // All children are measured before anything is placed, and every one gets the same
                // constraints.
                val placeables = ArrayList<g0_2>(measurables.size)

                for (index: Int in measurables.indices) {
                    placeables.add(measurables[index].D(constraints))
                }

                // In this branch there are at least two children, so lastIndex is at least 1. For
                // example, children of 100 by 40 and 60 by 80 give a result of 100 by 80.
                val boundsOfIndices = placeables.lastIndex
                var maxWidth = 0
                var maxHeight = 0

                if (boundsOfIndices >= 0) {
                    // Layout size is the largest child size in each dimension
                    var i = 0
                    // The loop runs from index 0 through lastIndex inclusive, breaking only after
                    // the last element is read.
                    while (true) {
                        val p = placeables[i]
                        maxWidth = max(maxWidth, p.a_7)
                        maxHeight = max(maxHeight, p.b_5)
                        if (i == boundsOfIndices) break
                        i++
                    }
                }

                // Children are placed in list order, each at offset 0, 0.
                measureScope.b1(maxWidth, maxHeight, emptyMap()) {
                    // All children are placed at the top-left corner
                    val lastIndex = placeables.lastIndex
                    if (lastIndex >= 0) {
                        var idx = 0
                        while (true) {
                            g0_2.a_2.g(it, placeables[idx], 0, 0)
                            if (idx == lastIndex) break
                            idx++
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the four intrinsic queries forwards this policy to the matching L_2 helper.
     */
    override fun j(
        scope: m_2,
        measurables: List<*>,
        size: Int,
    ): Int = L_2.b(this, scope, measurables, size)

    override fun b(
        scope: m_2,
        measurables: List<*>,
        size: Int,
    ): Int = L_2.e(this, scope, measurables, size)

    override fun d(
        scope: m_2,
        measurables: List<*>,
        size: Int,
    ): Int = L_2.c(this, scope, measurables, size)

    override fun a(
        scope: m_2,
        measurables: List<*>,
        size: Int,
    ): Int = L_2.f(this, scope, measurables, size)
}
