package app.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Implements a filter for emitted upstream values (only non-empty values are forwarded). */
class NonEmptyMapFlow(val upstream: Flow<Map<Float,Any>>)
    : Flow<Map<Float,Any>>
{
    override suspend fun collect(collector: FlowCollector<Map<Float,Any>>)
    {
        // Each collection wraps the downstream collector, so empty maps are dropped and never
        // reach it.
        this.upstream.collect(NonEmptyMapCollector(collector))
    }


    /** Note: accepts only `Map<Float,Any>` values. */
    class NonEmptyMapCollector<T>(val collector: FlowCollector<T>)
        : FlowCollector<T>
    {
        override suspend fun emit(value: T)
        {
            // The cast checks only that the value is a Map, not its key or value types. A non-Map
            // value throws ClassCastException.
            val isNonEmpty: Boolean = !(value as Map<*,*>).isEmpty()
            if (isNonEmpty)
            {
                this.collector.emit(value)
            }
        }
    }
}
