/*
 * Forwards only true Boolean values downstream and drops false ones.
 */
package app.search.results

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // In PaymentQueueScrollEffect T is Boolean, so this cast matches.
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as T)
        }
    }
}
