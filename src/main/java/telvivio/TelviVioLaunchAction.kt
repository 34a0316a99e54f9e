package telvivio

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each call of the returned lambda launches a fresh collapse in host.
 */
internal fun TelviVioLaunchAction(
    host: CoroutineScope,
    key: SwipeableState
): () -> Unit = {
    host.launch {
        TelviVioEffect(swipeState = key)
    }
}
