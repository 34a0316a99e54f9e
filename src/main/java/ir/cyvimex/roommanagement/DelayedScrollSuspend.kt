package ir.cyvimex.roommanagement

import A.O_2
import Ue.b0_2
import kotlinx.coroutines.CoroutineScope
import y.s0_2

/**
 * The scroll runs to completion before sheetState.h is called.
 */
internal fun DelayedScrollSuspend(
    scrollState: s0_2,
    sheetState: b0_2,
): suspend CoroutineScope.() -> Unit = {
    // Scroll back to the top before hiding the sheet
    O_2.m(scrollState, 0 - scrollState.a_7.u())
    sheetState.h()
}
