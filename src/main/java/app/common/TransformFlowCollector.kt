package app.common

import app.note.ObserveSelectedDayNote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a custom flow collector that observes data from a given [Flow]
 * and, for each item, emits the current value of a [StateFlow].
 *
 * This class combines two key abstractions:
 * - A source [Flow] of [Any].
 * - A [ObserveSelectedDayNote] action that is applied to incoming data.
 *
 * After the action has run, the current state value is emitted,
 * allowing downstream collectors to observe state changes reactively.
 *
 * @property flow The flow of data to be collected.
 * @property transform The action applied to collected values.
 * @property state The state whose current value is emitted downstream.
 */
class TransformFlowCollector(
    private val flow: Flow<Any?>,
    private val transform: ObserveSelectedDayNote,
    private val state: StateFlow<*>
) {

    /**
     * Entry point that starts collecting from the provided [Flow]
     * and delegates values to [TransformCollector] for processing.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(TransformCollector(collector, transform, state))
    }

    /**
     * Internal [FlowCollector] implementation that applies an action
     * to emitted values and then forwards the current state value
     * to a downstream collector.
     *
     * @property downstream The next collector in the chain.
     * @property transform The action applied to emitted values.
     * @property state Provides the latest state value for downstream emission.
     */
    private class TransformCollector(
        private val downstream: FlowCollector<Any?>,
        private val transform: ObserveSelectedDayNote,
        private val state: StateFlow<*>
    ) : FlowCollector<Any?> {

        /**
         * Passes the collected value to [ObserveSelectedDayNote]
         * and emits the current state value to the downstream collector.
         */
        override suspend fun emit(value: Any?) {
            // The action runs first, so the state read below already reflects any update it made;
            // emission waits while it suspends.
            transform(value)
            // Downstream receives the state snapshot, never the incoming value. Consecutive
            // emissions can be equal when the action leaves the state unchanged.
            downstream.emit(state.value)
        }
    }
}
