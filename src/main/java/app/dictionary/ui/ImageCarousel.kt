package app.dictionary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui2.GlideImage
import app.ui2.PagerDots
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import review.comment.RoomMedia

/**
 * The room page's photos, written from its caller (imageGallery): one photo a page of a pager,
 * with the pager's dots under them when there is more than one; a click gives the photo shown.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageCarousel(modifier: Modifier, images: ImmutableList<RoomMedia>, onClick: (RoomMedia) -> Unit) {
    val pagerState = rememberPagerState()
    Box(modifier = modifier.fillMaxWidth()) {
        HorizontalPager(count = images.size, modifier = Modifier.fillMaxSize(), state = pagerState) { page ->
            val media = images[page]
            GlideImage(
                media.mediaLargeImage,
                Modifier.fillMaxSize().clickable { onClick(media) },
                contentScale = ContentScale.Crop,
                contentDescription = media.description,
            )
        }
        if (images.size > 1) {
            PagerDots(pagerState = pagerState, modifier = Modifier.padding(bottom = 8.dp).align(Alignment.BottomCenter))
        }
    }
}
