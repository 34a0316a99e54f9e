/*
 * Remembers a PagerState that starts on page 0, saved and restored through the saver PagerState.h.
 */
package pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

@Composable

fun rememberPagerState(): PagerState {

    @Suppress("UNCHECKED_CAST")
    val init = remember(0) { PagerStateInitializer(0, 0) } as () -> PagerState
    return rememberSaveable(saver = PagerState.h, init = init)
}
