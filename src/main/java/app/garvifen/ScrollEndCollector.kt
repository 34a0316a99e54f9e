/*
 * Wraps a flow collector so that each emitted value is cast to Boolean and only true values reach
 * the delegate; non-Boolean values fail the cast.
 */
package app.garvifen

import kotlinx.coroutines.flow.FlowCollector

class ScrollEndCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            delegate.emit(value)
        }
    }
}
