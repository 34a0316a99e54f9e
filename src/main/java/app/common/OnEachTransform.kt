package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [upstream], runs [transform] on both parts of each pair and then emits
 * the current value of [action].
 */
suspend fun <A, B, T> FlowCollector<T>.onEachTransform(
    upstream: Flow<Pair<A, B>>,
    transform: suspend (A, B) -> Any?,
    action: StateFlow<T>,
) {
    upstream.collect { pair ->
        val (value, index) = pair
        transform(value, index)
        // Read only after transform returns, so each emission carries the state transform left;
        // transform's own result is discarded.
        emit(action.value)
    }
}
