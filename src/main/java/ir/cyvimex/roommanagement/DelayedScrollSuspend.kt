package ir.cyvimex.roommanagement

import androidx.compose.foundation.lazy.LazyListState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll runs to completion before the sheet collapses.
 */
internal fun DelayedScrollSuspend(
    scrollState: LazyListState,
    sheetState: SwipeableState,
): suspend CoroutineScope.() -> Unit = {
    // Scroll back to the top before hiding the sheet
    scrollState.animateScrollToItem(0)
    sheetState.collapse()
}
