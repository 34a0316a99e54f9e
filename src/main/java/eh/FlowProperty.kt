package eh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

/** Written (it stands nowhere): runs [action] on each new value of one property of the states. */
fun <T, P> Flow<T>.onEachProperty(property: KProperty1<T, P>, action: suspend (P) -> Unit): Flow<P> =
    map { property.get(it) }.distinctUntilChanged().onEach(action)
