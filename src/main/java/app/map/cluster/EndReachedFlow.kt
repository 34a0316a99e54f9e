/*
 * Adapts a flow of list layout snapshots into a Boolean flow of end-reached flags.
 */
package app.map.cluster

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndReachedFlow(val flow: Flow<LazyListLayoutInfo>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collection starts. Each collect call subscribes to the upstream flow
        // again.
        flow.collect(EndReachedCollector(collector))
    }
}
