/*
 * Makes a close callback that starts a new coroutine in the host scope each time it is invoked.
 */
package telvivio

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AmenitiesStepLaunchAction(
    host: CoroutineScope,
    key: SwipeableState
): () -> Unit = {
    host.launch {
        AmenitiesStepEffect(swipeState = key)
    }
}
