/*
 * Builds lazy row item content that draws the review at each index as a BlogPostItem and forwards
 * that item's clicks to onItemClick.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import home.screen.HomeScreenItemEntity.BlogPostEntity

internal fun ReviewRowItem(
    reviews: List<BlogPostEntity>,
    onItemClick: (String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val review = reviews[index]
    BlogPostItem(review) { onItemClick(it) }
}
