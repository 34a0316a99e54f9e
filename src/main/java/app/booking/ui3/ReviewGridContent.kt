/*
 * Fills a lazy grid with one cell per link, each drawn by ReviewGridItem.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.grid.LazyGridScope
import home.screen.HomeScreenItemEntity.LinkEntity

internal class ReviewGridContent(
    private val items: ArrayList<LinkEntity>,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // With a null key, cells are tracked by position, and the content type is null for every
        // item.
        grid.items(
            count = items.size,
            key = null,
            contentType = ReviewItemKeyLambda(NullKeyFunction, items),
            itemContent = ReviewGridItem(items),
        )
    }
}
