/*
 * Adds one lazy row item per review, each built by ReviewRowItem with the shared click callback.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.LazyListScope
import home.screen.HomeScreenItemEntity.BlogPostEntity

internal class ReviewLazyRowContent(
    private val reviews: List<BlogPostEntity>,
    private val onItemClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // With a null key, items have no stable key and are tracked by position.
        lazyRow.items(
            count = reviews.size,
            key = null,
            itemContent = ReviewRowItem(reviews, onItemClick),
        )
    }
}
