/*
 * A reusable click action that launches a coroutine in the given scope to collapse the swipeable
 * sheet.
 */
package renmevex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSnackbarAction(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            HouseholdFacilitiesScreenEffect(viewModel)
        }
    }


}
