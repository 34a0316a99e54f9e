/*
 * Launches PrefetchSearchCoroutine in the given scope, so invoking it returns at once while the
 * state expands.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PrefetchSearchAction(private val scope: CoroutineScope, private val viewModel: SwipeableState) : Function0<Unit> {
    override fun invoke() {
        scope.launch { PrefetchSearchCoroutine(viewModel) }
    }
}
