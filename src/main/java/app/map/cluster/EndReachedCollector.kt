/*
 * Turns each list layout snapshot into a flag telling whether the last list item is visible, and
 * forwards that flag downstream.
 */
package app.map.cluster

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

class EndReachedCollector(val collector: FlowCollector<Boolean>) : FlowCollector<LazyListLayoutInfo> {

    override suspend fun emit(value: LazyListLayoutInfo) {
        val lastVisibleItem = value.visibleItemsInfo.lastOrNull()
        // With 20 items and last visible index 19, this gives 20 == 20, which is true. With no
        // visible items, -1 + 1 = 0 matches only an empty list.
        val isEndReached = value.totalItemsCount == (lastVisibleItem?.index ?: -1) + 1
        collector.emit(isEndReached)
    }

}
