/*
 * Creates a starting page state at initialPage: a PagerState when kind is 0, otherwise an s0_2.
 */
package pager

import y.s0_2

internal class PagerStateInitializer(
        private val initialPage: Int,
        private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> PagerState(initialPage)
            else -> s0_2(initialPage)
        }
    }
}
