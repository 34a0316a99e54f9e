/*
 * Returns a composable modifier builder that draws a scrollbar over a LazyListState's list. The
 * alpha is an animated state that is read inside the draw block. The thumb's size and position are
 * computed from layoutInfo at each draw. The first fixedItemCount items are left out of both the
 * item count and the thumb position.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.Neutral700

/** The scrollbar's colours: the thumb's base colour and the track behind it. */
object ColorDefaults {
    val baseColor: Color = Neutral700
    /**
     * A transparent track draws nothing visible, so with this default only the thumb shows.
     */
    val trackColor: Color = Color.Transparent
}

/**
 * A scrollbar drawn over the end edge of a lazy list: a track and a thumb whose length and place
 * follow the visible items. It fades in (fadeInMillis) while the list scrolls and fades out
 * (fadeOutMillis) hideDelayMillis after it stops; with alwaysShow it stays at visibleAlpha.
 */
fun ScrollbarModifierFactory(
    thickness: Dp,
    minThumbLength: Dp?,
    endPadding: Dp,
    cornerRadius: Dp,
    hiddenAlpha: Float,
    visibleAlpha: Float,
    fadeInMillis: Int,
    fadeOutMillis: Int,
    hideDelayMillis: Int,
    state: LazyListState,
    vertical: Boolean,
    alwaysShow: Boolean,
    fixedItemCount: Int,
    reverseLayout: Boolean,
    trackColor: Color,
    thumbColor: Color,
): @Composable Modifier.() -> Modifier = {
    val scrolling = state.isScrollInProgress
    val alpha by animateFloatAsState(
        targetValue = if (scrolling || alwaysShow) visibleAlpha else hiddenAlpha,
        animationSpec = if (scrolling) tween(fadeInMillis) else tween(fadeOutMillis, delayMillis = hideDelayMillis),
        label = "scrollbar alpha",
    )
    drawWithContent {
        // The list is drawn first, so the bar lies on top of its items.
        drawContent()
        val info = state.layoutInfo
        val items = info.visibleItemsInfo
        // Example: 50 items with fixedItemCount 2 gives a total of 48.
        val total = info.totalItemsCount - fixedItemCount
        // Nothing is drawn when the bar is fully faded, when no item is visible, or when the list
        // holds only fixed items.
        if (alpha > 0f && items.isNotEmpty() && total > 0) {
            val length = if (vertical) size.height else size.width
            val first = (items.first().index - fixedItemCount).coerceAtLeast(0)
            // The thumb's length is the visible share of the list's length. For example, 10 of 48
            // items on a 960px list gives a thumb of 200px.
            var thumbLength = length * items.size / total
            // A minimum length can make the thumb longer than its proportional share. The position
            // below uses the enlarged length.
            minThumbLength?.let { thumbLength = maxOf(thumbLength, it.toPx()) }
            // The first visible index is mapped onto the thumb's free travel. With first = 19 and
            // 48 - 10 = 38 items of room, the thumb starts at (960 - 200) * 19 / 38 = 380px.
            // coerceAtLeast(1) avoids dividing by zero when every item is visible.
            var start = (length - thumbLength) * first / (total - items.size).coerceAtLeast(1)
            // In a reversed layout the start is mirrored, so the thumb for the first items sits at
            // the far end.
            if (reverseLayout) start = length - start - thumbLength
            val t = thickness.toPx()
            // The bar sits thickness plus endPadding in from the right edge (vertical) or the
            // bottom edge (horizontal). It uses raw coordinates, whatever the layout direction.
            val edge = (if (vertical) size.width else size.height) - t - endPadding.toPx()
            val trackOffset = if (vertical) Offset(edge, 0f) else Offset(0f, edge)
            val trackSize = if (vertical) Size(t, length) else Size(length, t)
            val radius = CornerRadius(cornerRadius.toPx())
            // The track and the thumb share one alpha, so they fade in and out together.
            drawRoundRect(trackColor, trackOffset, trackSize, radius, alpha = alpha)
            val thumbOffset = if (vertical) Offset(edge, start) else Offset(start, edge)
            val thumbSize = if (vertical) Size(t, thumbLength) else Size(thumbLength, t)
            drawRoundRect(thumbColor, thumbOffset, thumbSize, radius, alpha = alpha)
        }
    }
}
