/*
 * While the latest enabled value is true, emits the state's isDragging through snapshotFlow each
 * time it changes. When the value is false, emits a single null. flatMapLatest cancels the
 * previous inner flow on every new enabled value.
 */
package app.ui.compose2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@ExperimentalCoroutinesApi
fun ReorderableState<*>.VisibleItemsChangedCoroutine(enabled: Flow<Boolean>): Flow<Any?> {
    return enabled.flatMapLatest {
        if (it) {
            snapshotFlow<Any?>(ReorderableStateProvider(this@VisibleItemsChangedCoroutine))
        } else {
            flowOf(null)
        }
    }
}
