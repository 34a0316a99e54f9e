package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

/**
 * Runs [action] with two properties of each emitted state, once per change of the pair: states
 * that differ only in other properties do not run it again. Collect the result to start it.
 */
fun <T, A, B> Flow<T>.onEachProperties(
    first: KProperty1<T, A>,
    second: KProperty1<T, B>,
    action: suspend (A, B) -> Unit,
): Flow<Pair<A, B>> =
    map { first.get(it) to second.get(it) }
        .distinctUntilChanged()
        .onEach { (a, b) -> action(a, b) }
