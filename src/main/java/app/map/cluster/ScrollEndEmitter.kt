/*
 * Collector that passes only true values on to the upstream collector and drops false ones.
 */
package app.map.cluster

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

class ScrollEndEmitter<T>(
    private val upstream: FlowCollector2<T>,
) : FlowCollector2<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            upstream.emit(value as T)
        }
    }
}
