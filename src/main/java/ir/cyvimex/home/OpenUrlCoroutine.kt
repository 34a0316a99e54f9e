/*
 * A suspending block for launching in a coroutine; its scope argument is not used. openUrl runs
 * only after collapse returns.
 */
package ir.cyvimex.home

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

// Collapses the sheet, then opens the given url.
internal class OpenUrlCoroutine(
    private val sheetState: SwipeableState,
    private val fragmentRef: HomeFragment,
    private val message: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.collapse()
        fragmentRef.openUrl(message)
    }
}
