/*
 * Shows banners in a full-size horizontal pager that moves on by itself every three seconds and
 * wraps from the last page to the first, with a dot indicator over its bottom edge. The pager's
 * drag state drives a coroutine that stops auto-sliding while the user drags and restarts the
 * timer once the drag ends. Each page draws one banner image and reports clicks with its
 * LinkEntity.
 */
package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import app.theme.LocalOtgShapes
import app.ui2.GlideImage
import app.ui2.ScrollingDotIndicator
import home.screen.HomeScreenItemEntity.LinkEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.CancellationException

@Composable
fun BannersSlider(
    modifier: Modifier,
    banners: List<LinkEntity>,
    onClick: (LinkEntity) -> Unit
) {
    //  HORIZONTAL AUTO SCROLL
    val pagerState = rememberPagerState { banners.size }
    // auto-slide every 3s
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        // collectLatest cancels the running loop whenever the dragged flag changes, so a new drag
        // halts the timer and releasing it starts a fresh three-second wait.
        snapshotFlow { isDragged.value }.collectLatest { dragged ->
            if (dragged) return@collectLatest // no auto-slide while the user drags the pager
            while (true) {
                delay(3000)
                try { // **wrap the animate in try/catch**
                    // With 4 banners, page 3 moves to 0 and page 1 moves to 2.
                    val next = if (pagerState.currentPage < banners.size - 1)
                        pagerState.currentPage + 1 else 0
                    pagerState.animateScrollToPage(next)
                } catch (e: CancellationException) {
                    // an interrupted scroll is retried on the next tick
                }
            }
        }
    }


    Box(modifier = modifier) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSize = PageSize.Fill
        ) { page ->
            BannerItem(banners[page], onClick)
        }
        // Both count arguments take the banner count, and each dot is drawn at size 10.
        ScrollingDotIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            pagerState = pagerState,
            pageCount = banners.size,
            banners.size,
            dotSize = 10f,
            activeColor = LocalAppColors.current.dotActive,
            inactiveColor = LocalAppColors.current.dotInactive
        )
    }

}


@Composable
fun BannerItem(
    banner: LinkEntity,
    onClick: (LinkEntity) -> Unit
) {

    // Each image is inset 4 dp on both sides, fills the rest of the page, is clipped to the
    // theme's normal shape and cropped to fill it.
    val shape = LocalOtgShapes.current.normal
    GlideImage(banner.imageUrl,
        modifier = Modifier.padding(horizontal = 4.dp).fillMaxSize().clip(shape)
        .clickable {
            // Only the clipped image reacts to taps; the padding around it does not.
            onClick(banner)
        },
        contentScale = ContentScale.Crop
    )
}
