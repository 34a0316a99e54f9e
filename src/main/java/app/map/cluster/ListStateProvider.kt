/*
 * Reads the current value of a State, for use as a snapshotFlow block.
 */
package app.map.cluster

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.State

class ListStateProvider(private val state: State<LazyListLayoutInfo>) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo {
        // Reading the value inside snapshotFlow lets the flow emit again whenever the State
        // changes.
        return state.value
    }
}
