/*
 * A click callback that starts a coroutine in the scope to collapse the sheet, returning without
 * waiting.
 */
package app.peldadex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectAction(private val scope: CoroutineScope, private val viewModel: SwipeableState) : () -> Unit {
    override fun invoke() {
        scope.launch {
            app.peldadex.BedroomAndLivingRoomEffect(viewModel)
        }
    }
}
