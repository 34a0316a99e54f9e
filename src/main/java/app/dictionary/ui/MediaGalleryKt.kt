/*
 * Shows media items as a swipeable horizontal gallery. Each page loads its item's url with
 * GlideImage, cropped to fill the page, and reports taps on that item through onClick. One pager
 * state is shared by the pager, the dot indicator and the page counter, so swiping a page updates
 * all three together. Video items also get a small thumbnail drawn over their page.
 */
package app.dictionary.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.GlideImage
import app.ui2.ScrollingDotIndicator
import kotlinx.collections.immutable.ImmutableList
import review.comment.RoomMedia

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun MediaGallery(
    modifier: Modifier,
    mediaUrls: ImmutableList<RoomMedia>,
    onClick: (RoomMedia) -> Unit,
) {
    // With no media item nothing is drawn at all, so an empty list gets no pager, dots
    // or counter.
    if (mediaUrls.isNotEmpty()) {
        // The page count is read from the list size through a lambda. The remembered state holds
        // the current page, which the dot indicator and the counter text below also read.
        val pagerState = rememberPagerState(
            pageCount = { mediaUrls.size },
        )

        // The container swallows clicks that fall outside the pages.
        Box(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
            ) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tap target is the page's image itself, with no ripple and the Button
                    // role, and it passes the item at this page index to onClick. The placeholder
                    // drawable shows while the image loads, and the failure drawable shows if the
                    // load fails.
                    GlideImage(
                        model = mediaUrls[index].url,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button
                            ) { onClick(mediaUrls[index]) },
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(2131165600),
                        failure = painterResource(2131165599)
                    )

                    // Only items whose type is Video get this 72 dp thumbnail. It is drawn after
                    // the main image inside the centre-aligned Box, so it sits on top of that
                    // image, centred.
                    if (mediaUrls[index].type == RoomMedia.Type.Video) {
                        GlideImage(
                            model = mediaUrls[index].thumbnailUrl,
                            modifier = Modifier
                                .size(72.dp)
                        )
                    }
                }
            }

            // The provided onSurface colour reaches only content that reads LocalContentColor. The
            // dot colours come from the app palette: primary for the active dot and secondary for
            // the rest. pageCount passes the full list size, while visibleDotCount limits the dots
            // shown to 10.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                ScrollingDotIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    state = pagerState,
                    pageCount = mediaUrls.size,
                    visibleDotCount = 10,
                    activeColor = LocalAppColors.current.primary,
                    inActiveColor = LocalAppColors.current.secondary
                )
            }

            // The counter is one-based. On the first of 5 pages, currentPage is 0, so the string
            // gets 1 and 5, both passed through formatIntPersian. The outer 16 dp padding keeps
            // the badge away from the corner, the background fills the space inside it, and the
            // inner 4/8 dp padding spaces the text within the badge.
            Text(
                text = stringResource(
                    R.string.current_dot_max,
                    FormatUtils.formatIntPersian(pagerState.currentPage + 1),
                    FormatUtils.formatIntPersian(mediaUrls.size)
                ),
                modifier = Modifier
                    .padding(16.dp)
                    .background(LocalAppColors.current.overlay, LocalAppShapes.current.small)
                    .padding(vertical = 4.dp, horizontal = 8.dp)
                    .align(Alignment.BottomEnd),
                color = LocalAppColors.current.primary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.buttonSm
            )
        }
    }
}
