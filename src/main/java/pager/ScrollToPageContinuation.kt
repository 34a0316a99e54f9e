/*
 * Suspending lambda that passes the sum of two state readings, scaled by scrollDistance, to the
 * scope.
 */
package pager

import A.P_2
import E.h_2

internal class ScrollToPageContinuation(
    private val state: h_2,
    private val pagerState: PagerState,
    private val scrollDistance: Float
) : suspend (P_2) -> Unit {

    override suspend fun invoke(scope: P_2) {
        scope.a((pagerState.c.value + state.e()) * scrollDistance)
    }
}
