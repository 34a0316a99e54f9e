/*
 * Fills a lazy list with one entry per LinkEntity, each drawn by LazyItemContent with the shared
 * selected flag and click callback.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.LazyListScope
import home.screen.LinkEntity

/** Fills the lazy row with one entry per item. */
internal class LazyRowContent(
    private val items: List<LinkEntity>,
    private val selected: Boolean,
    private val onItemClick: (LinkEntity) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The null key keys items by position, and the content-type lambda yields null for each
        // index.
        scope.items(
            items.size,
            null,
            LazyItemHandler(NoItemKey, items, 0),
            LazyItemContent(items, selected, onItemClick),
        )
    }
}
