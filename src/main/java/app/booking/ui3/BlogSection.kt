/*
 * Renders a home-screen section of blog posts as a horizontally scrolling row of fixed-size cards.
 * BlogPostList draws a padded header above a LazyRow whose item content is built by
 * ReviewLazyRowContent from the posts and the click callback, and each card is a BlogPostItem that
 * reports its post link when tapped.
 */
package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing.SectionHeader
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.cardTitle
import androidx.compose.ui.layout.ContentScale
import app.ui2.GlideImage
import home.screen.HomeScreenItemEntity

/**
 * Each card is fixed at 288 by 230 dp; a tap passes the post's link, or an empty string when the
 * link is null, so the callback never receives null.
 */
@Composable
fun BlogPostItem(
  blogPost: HomeScreenItemEntity.BlogPostEntity,
  onBlogClick: (String) -> Unit,
) = Column(
  modifier = Modifier
    .size(width = 288.dp, height = 230.dp)
    .clickable { onBlogClick(blogPost.link.orEmpty()) }
) {
  // The image fills 165 dp of the 230 dp card, cropped, with only its top corners rounded.
  GlideImage(
    model = blogPost.imageUrl,
    modifier = Modifier
      .fillMaxWidth()
      .height(165.dp)
      .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
    contentScale = ContentScale.Crop,
  )
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 10.dp, vertical = 8.dp)
  ) {
    // A null title shows as empty text, and longer titles stop at two lines with an ellipsis.
    Text(
      text = blogPost.title.orEmpty(),
      color = LocalAppColors.current.textPrimary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = LocalAppTypography.current.cardTitle,
    )
  }
}

@Composable
fun BlogPostList(
  modifier: Modifier,
  title: String,
  blogPosts: List<HomeScreenItemEntity.BlogPostEntity>,
  color: Color,
  onBlogPostClick: (String) -> Unit,
) = Column(
  modifier = modifier
) {
  SectionHeader(Modifier.padding(horizontal = 20.dp), title, titleColor = color)
  Spacer(Modifier.height(14.dp))
  LazyRow(
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    content = remember(onBlogPostClick, blogPosts) {
      // Remembered on the callback and the list, so the row content is rebuilt only when one of
      // them changes.
      ReviewLazyRowContent(blogPosts, onBlogPostClick)
    }
  )
}
