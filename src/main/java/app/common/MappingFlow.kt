package app.common

import app.calendar.HostingCalendarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A specialized [Flow] implementation that maps [HostingCalendarState] emissions
 * to their [HostingCalendarState.selectedDayNote] property.
 *
 * This class acts as a lightweight [Flow] wrapper around a [StateFlow],
 * transforming its emissions into the note of the currently selected day.
 *
 * @property upstream The source [StateFlow] of [HostingCalendarState].
 */
class MappingFlow(
    private val upstream: StateFlow<*>
) : Flow<Any?> {

    /**
     * Collects values from the upstream [HostingCalendarState] flow and transforms them
     * before emitting to the provided [FlowCollector].
     *
     * @param collector The downstream [FlowCollector] to receive mapped values.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A StateFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        upstream.collect(MappingCollector(collector))
    }

    /**
     * Intermediate [FlowCollector] that performs the actual mapping logic.
     *
     * Each emitted [HostingCalendarState] is transformed to its
     * [HostingCalendarState.selectedDayNote] property before being forwarded downstream.
     *
     * @property downstream The [FlowCollector] that receives the transformed values.
     */
    private class MappingCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Upstream must emit only HostingCalendarState, or this cast throws and collection
            // ends. Notes are not deduplicated, so a change to other state fields re-emits the
            // same note.
            downstream.emit((value as HostingCalendarState).selectedDayNote)
        }
    }
}
