/*
 * Shows links as a paged horizontal carousel of review cards that moves to the next page every
 * three seconds while the user is not dragging, and goes from the last page back to the first. A
 * flow of the drag state drives the auto-scroll loop, and collectLatest cancels the loop when a
 * drag starts and starts it again when the drag ends. Dot indicators at the bottom of the pager
 * follow the current and target pages and the offset between them. UserReviewCard wraps
 * ReviewCardBody in an elevated card.
 */
package app.booking.ui3

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import home.screen.HomeScreenItemEntity.LinkEntity
import app.theme.LocalAppColors
import app.ui2.DotIndicators

@Composable
fun UserReviewLazyRow(links: List<LinkEntity>) {
    val pageCount = links.size
    val pagerState = rememberPagerState(pageCount = { links.size })
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        // Each new drag value cancels the block already running. While dragged is true, the block
        // returns at once, so nothing scrolls until the drag ends.
        snapshotFlow { isDragged.value }.collectLatest { dragged ->
            if (dragged) return@collectLatest
            while (true) {
                // The delay sits outside the try, so a cancellation during the wait still ends the
                // loop; only cancellations thrown by the scroll are caught.
                delay(3000)
                try {
                    // For example, with 4 pages, page 1 goes to page 2 and page 3 goes back to 0.
                    val nextPage =
                        if (pagerState.currentPage < pagerState.pageCount - 1) {
                            pagerState.currentPage + 1
                        } else {
                            0
                        }
                    pagerState.animateScrollToPage(nextPage)
                } catch (e: CancellationException) {
                    // an interrupted scroll animation does not stop the auto-scroll
                }
            }
        }
    }

    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
        ) {
            UserReviewCard(
                title = links[it].title.orEmpty(),
                subtitle = links[it].summary.orEmpty(),
            )
        }
        // count uses the pageCount taken from links.size in this composition.
        DotIndicators(
            count = pageCount,
            selectedIndex = pagerState.currentPage,
            targetIndex = pagerState.targetPage,
            pageOffset = pagerState.currentPageOffsetFraction,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
            color = LocalAppColors.current.primary,
        )
    }
}

@Composable
fun UserReviewCard(
    title: String,
    subtitle: String,
) {
    // The Card adds 4 dp of outer padding and 6 dp of elevation around the fixed-size body.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(4.dp),
        shape = MaterialTheme.shapes.medium,
        elevation = 6.dp,
    ) {
        ReviewCardBody(title, subtitle)
    }
}
