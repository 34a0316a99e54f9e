package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Written (it stands nowhere): runs [action] with two parts of each state that [first] and
 * [second] select, only when either part has changed.
 */
fun <S, A, B> Flow<S>.onEachSelected(first: (S) -> A, second: (S) -> B, action: suspend (A, B) -> Unit): Flow<Pair<A, B>> =
    map { first(it) to second(it) }.distinctUntilChanged().onEach { (a, b) -> action(a, b) }
