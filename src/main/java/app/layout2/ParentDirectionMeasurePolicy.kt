/*
 * Measures nothing and places nothing. Each measure pass only hands [layoutDirection] to the
 * owner's setParentLayoutDirection and reports a 0 by 0 result. The four intrinsic methods
 * delegate to L_2 helpers.
 */
package app.layout2

import H0.K_2
import H0.L_2
import H0.M_2
import H0.N_2
import H0.O_2
import H0.m_2
import g1.k_2

internal class ParentDirectionMeasurePolicy(
    private val owner: OverlayLayout,
    private val layoutDirection: k_2
) : M_2 {
    override fun i(
        measureScope: O_2,
        measurables: List<K_2>,
        constraints: Long
    ): N_2 {
        // This runs on every measure pass, so the owner gets the direction again whenever this
        // node is remeasured.
        owner.setParentLayoutDirection(layoutDirection)
        // The result has zero size, no alignment lines and an empty placement block, and the
        // measurables are never measured.
        return measureScope.b1(0, 0, emptyMap()) { }
    }

    override fun b(scope: m_2, measurables: List<*>, size: Int): Int =
        L_2.e(this, scope, measurables, size)

    override fun j(scope: m_2, measurables: List<*>, size: Int): Int =
        L_2.b(this, scope, measurables, size)

    override fun a(scope: m_2, measurables: List<*>, size: Int): Int =
        L_2.f(this, scope, measurables, size)

    override fun d(scope: m_2, measurables: List<*>, size: Int): Int =
        L_2.c(this, scope, measurables, size)
}
