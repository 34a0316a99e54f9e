/*
 * Draws page indicators for a pager in two styles. DotIndicators takes the settled page, the page
 * being scrolled toward and a fractional offset. It grows and brightens those two dots by how near
 * the scroll is to each, and leaves the others small and faint. ScrollingDotIndicator shows a
 * fixed-size window of dots inside a lazy list the user cannot scroll. Whenever the pager's
 * current page changes, an effect animates that list so the page's dot sits mid-window.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * borderWidth is used as each dot's corner radius, and strokeWidth only widens every dot's slot.
 * spacing is the size a fully selected dot grows to.
 */
@Composable
fun DotIndicators(
    count: Int,
    selectedIndex: Int,
    targetIndex: Int,
    pageOffset: Float,
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Float = 8f,
    spacing: Float = 10f,
    borderWidth: Float = 2f,
    strokeWidth: Float = 2f
) {
    // Every dot's slot is this wide whatever the dot's size, because the horizontal padding
    // absorbs the difference. This keeps the row from changing width while dots resize; with
    // defaults the slot is 10 + 2 × 2 = 14.
    val totalSize = spacing + strokeWidth * 2f
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(totalSize.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until count) {
            val finalSize: Float
            val finalColor: Color
            if (selectedIndex == i || targetIndex == i) {
                // d is how far, in pages, this dot is from the scroll position. sin falls from 1
                // when resting on the dot to 0 at a page or more away. E.g. selectedIndex 2,
                // pageOffset 0.25 gives dot 2 d 0.25 and sin 0.75, and dot 3 d 0.75 and sin 0.25.
                val d = abs(selectedIndex - i + pageOffset)
                val sin = 1.0f - d.coerceIn(0f, 1f)
                // Interpolate between the resting and the enlarged dot size
                finalSize = (spacing - dotSize) * sin + dotSize
                // Alpha follows the same factor. With defaults, dot 2 above is (10 − 8) × 0.75 + 8
                // = 9.5 wide at alpha 0.75, and dot 3 is 8.5 wide at alpha 0.25.
                finalColor = color.copy(alpha = sin)
            } else {
                finalSize = dotSize
                finalColor = color.copy(alpha = 0.1f)
            }

            // For the 9.5 dot this is (14 − 9.5) / 2 = 2.25 on each side.
            val padding = (totalSize - finalSize) / 2f

            // The dot is a bar half as tall as it is wide. A quarter of its width as vertical
            // padding on each side makes its padded height equal its width, centred in the row.
            Box(
                modifier = Modifier
                    .padding(horizontal = padding.dp, vertical = (finalSize / 4f).dp)
                    .clip(RoundedCornerShape(borderWidth.dp))
                    .background(finalColor, RectangleShape)
                    .width(finalSize.dp)
                    .height((finalSize / 2f).dp)
            )
        }
    }
}

@Composable
fun ScrollingDotIndicator(
    modifier: Modifier,
    pagerState: PagerState,
    pageCount: Int,
    visibleDotCount: Int = 5,
    dotSize: Float,
    shape: Shape = CircleShape,
    spacing: Float = 8f,
    activeColor: Color,
    inactiveColor: Color,
    orientation: Orientation = Orientation.Horizontal,
    onDotClick: ((Int) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    // The window fits exactly visibleDotCount dots and their gaps, e.g. 5 dots of 8 with spacing 8
    // give 4 × 8 + 5 × 8 = 72 dp.
    val totalIndicatorSize = spacing * (visibleDotCount - 1) + dotSize * visibleDotCount

    // Converted to pixels because the scroll offset and viewport size below are in pixels.
    val dotSizePx = with(LocalDensity.current) { dotSize.dp.toPx() }

    // derivedStateOf lets this value update only when the page index actually changes, not on
    // every scroll frame.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // A new page cancels any scroll still running and starts another. For a 200 px viewport and a
    // 20 px dot the offset is −90, which puts the dot's start 90 px in.
    LaunchedEffect(currentPage) {
        val viewportSize = if (orientation == Orientation.Horizontal) {
            listState.layoutInfo.viewportSize.width
        } else {
            listState.layoutInfo.viewportSize.height
        }
        // Keep the dot of the current page centred in the visible window
        listState.animateScrollToItem(currentPage, -((viewportSize - dotSizePx) / 2f).toInt())
    }

    // User scrolling is off in both lists, so only the effect above moves them.
    if (orientation == Orientation.Horizontal) {
        LazyRow(
            modifier = modifier.width(totalIndicatorSize.dp),
            state = listState,
            contentPadding = PaddingValues(vertical = spacing.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            userScrollEnabled = false
        ) {
            items(pageCount) { index ->
                val dotColor = if (index == currentPage) activeColor else inactiveColor
                // clickable is attached only when a callback is given.
                Box(
                    modifier = Modifier
                        .size(dotSize.dp)
                        .clip(shape)
                        .background(dotColor)
                        .then(
                            if (onDotClick != null) Modifier.clickable { onDotClick(index) } else Modifier
                        )
                )
            }
        }
    } else {
        LazyColumn(
            modifier = modifier.height(totalIndicatorSize.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            userScrollEnabled = false
        ) {
            items(pageCount) { index ->
                val dotColor = if (index == currentPage) activeColor else inactiveColor
                Box(
                    modifier = Modifier
                        .size(dotSize.dp)
                        .clip(shape)
                        .background(dotColor)
                        .then(
                            if (onDotClick != null) Modifier.clickable { onDotClick(index) } else Modifier
                        )
                )
            }
        }
    }
}
