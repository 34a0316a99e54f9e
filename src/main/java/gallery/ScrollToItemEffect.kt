package gallery

import H.U_2
import H.b_2

/**
 * Suspends, so it must run in a coroutine. AnimatedThumbnailStrip launches one per tap.
 */
suspend fun ScrollToItemEffect(listState: b_2, index: Int) {
    U_2.g(listState, index)
}
