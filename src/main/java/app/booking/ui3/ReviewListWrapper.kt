/*
 * Holds the arguments for a BlogPostList so that it can be passed around as a no-argument
 * composable. Invoking it draws the list with the stored modifier, color and click callback.
 */
package app.booking.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import home.screen.HomeScreenItemEntity.BlogPostEntity

internal class ReviewListWrapper(
    private val modifier: Modifier,
    private val name: String,
    private val reviews: List<BlogPostEntity>,
    private val color: Color,
    private val onItemClick: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // name becomes the list title, and reviews are the posts shown.
        BlogPostList(
            modifier = modifier,
            title = name,
            blogPosts = reviews,
            color = color,
            onBlogPostClick = onItemClick,
        )
    }
}
