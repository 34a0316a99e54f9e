package app.common

import kotlin.jvm.internal.PropertyReference1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [Flow] implementation that emits a [Pair] of two values read from
 * each item of the upstream flow through the given property getters.
 *
 * Each emitted value from the upstream flow is passed through the given
 * [first] and [second] getters, and the resulting pair is sent to the
 * downstream [FlowCollector].
 *
 * @property source The upstream flow providing source items.
 * @property first The getter used to read the first element of the pair.
 * @property second The getter used to read the second element of the pair.
 */
class PairFlow(
    private val source: Flow<Any?>,
    private val first: PropertyReference1,
    private val second: PropertyReference1
) : Flow<Pair<Any?, Any?>> {

    /**
     * Collects emissions from the upstream flow, turns them into a pair
     * using the provided getters, and emits them to the downstream [FlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {
        // Each collect call builds its own PairCollector, so separate collectors share only the
        // two getters.
        source.collect(PairCollector(collector, first, second))
    }

    /**
     * Internal [FlowCollector] that intercepts upstream emissions and maps them
     * into [Pair] values before forwarding to the downstream collector.
     */
    private class PairCollector(
        private val downstream: FlowCollector<Pair<Any?, Any?>>,
        private val first: PropertyReference1,
        private val second: PropertyReference1
    ) : FlowCollector<Any?> {

        /**
         * Turns the incoming [value] into a pair by applying the provided
         * [first] and [second] getters, then emits the result downstream.
         */
        override suspend fun emit(value: Any?) {
            // first.get runs before second.get, both on the same upstream value, and a new Pair is
            // built for every emission.
            downstream.emit(first.get(value) to second.get(value))
        }
    }
}
