/*
 * Runs a callback for every value it receives, whatever that value is.
 */
package app.map.cluster

import kotlinx.coroutines.flow.FlowCollector

class ScrollEndEffect(val onScrollEnd: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The value is ignored, so any filtering has to happen upstream.
        onScrollEnd()
    }
}
