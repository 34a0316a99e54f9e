package app.search.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes a value on to the delegate only when it is true.
private class FilterTrueCollector<T>(private val delegate: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a Boolean, or the cast throws; false values are dropped.
        if (value as Boolean) {
            delegate.emit(value)
        }
    }
}
