/*
 * Fills a lazy row with one item per tab that has a name, passing the selection callback to each.
 */
package app.dictionary.ui

import app.model2.TopSection
import androidx.compose.foundation.lazy.LazyListScope

class LazyRowBuilder(private val activeFoodChip: ArrayList<TopSection>, private val nestedScrollConnection: (TopSection) -> Unit) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Only tabs that have a name are shown.
        val namedTabs = activeFoodChip.filter { it.tabName != null }
        // Indexes refer to the filtered list. With three tabs where the middle one has no name,
        // index 1 is the third tab.
        lazyListScope.items(
            count = namedTabs.size,
            key = null,
            contentType = { index -> EmptyLambda(namedTabs[index]) },
            itemContent = { index -> LazyRowItemContent(namedTabs, nestedScrollConnection, index) }
        )
    }
}
