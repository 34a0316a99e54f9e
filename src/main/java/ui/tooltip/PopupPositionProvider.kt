/*
 * Places a tooltip popup for Compose's Popup. calculatePosition converts the dp offset and
 * elevation to pixels with the stored density, then takes the first horizontal and the first
 * vertical candidate that keep the popup inside the window. It reports the chosen rectangle to
 * onPositionCalculated and returns that rectangle's top-left corner.
 */
package ui.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class TooltipPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
) : PopupPositionProvider
{
    // This is not a constructor parameter, so every instance starts with this no-op callback. It
    // receives the anchor rectangle and the chosen popup rectangle, in window pixels.
    val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit = { _, _ -> }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset
    {
        // The elevation acts as a margin kept clear at the top and bottom of the window. With
        // TooltipDefaultElevation at 0.dp, this is 0 px.
        val tooltipDefaultElevationPx = with(density) { TooltipDefaultElevation.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        val windowAnchorBoundsLeft = anchorBounds.left + contentOffsetX
        val windowAnchorBoundsRight = anchorBounds.right - contentOffsetX - popupContentSize.width

        // Tries the anchor's start edge, then its end edge, then the window's end edge
        val x = (
            if (layoutDirection == LayoutDirection.Ltr)
                listOf(
                    windowAnchorBoundsLeft,
                    windowAnchorBoundsRight,
                    windowSize.width - popupContentSize.width,
                )
            else
                listOf(
                    windowAnchorBoundsRight,
                    windowAnchorBoundsLeft,
                    0,
                )
            )
            .firstOrNull {
                // A candidate fits when the popup lies wholly within 0..windowSize.width. For
                // example, take window 1080, popup 300, anchor 900..1000, offset 0, in LTR: 900
                // fails (900+300 > 1080), then 1000-300 = 700 fits, so x = 700. If no candidate
                // fits, the right-aligned candidate is used unchecked.
                it + popupContentSize.width <= windowSize.width && it >= 0
            } ?: windowAnchorBoundsRight

        // Tries below the anchor, then above it, then centred on its top edge, then the bottom of the window
        val y =
            listOf(
                maxOf(anchorBounds.bottom + contentOffsetY, tooltipDefaultElevationPx),
                anchorBounds.top - contentOffsetY - popupContentSize.height,
                anchorBounds.top - (popupContentSize.height / 2),
                windowSize.height - popupContentSize.height - tooltipDefaultElevationPx,
            ).firstOrNull {
                // A candidate fits when the popup stays inside the window minus the elevation
                // margin at both ends. For example, take window height 2000, popup 200, anchor
                // 1900..1950, margin 0: below gives 1950, which fails (2150 > 2000), and above
                // gives 1700, which fits. If no candidate fits, the above-anchor position is used
                // unchecked.
                it + popupContentSize.height <= windowSize.height - tooltipDefaultElevationPx &&
                    it >= tooltipDefaultElevationPx
            }
                ?: (anchorBounds.top - contentOffsetY - popupContentSize.height)

        onPositionCalculated(
            anchorBounds,
            IntRect(
                left = x,
                top = y,
                right = x + popupContentSize.width,
                bottom = y + popupContentSize.height,
            )
        )

        return IntOffset(x, y)
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is TooltipPositionProvider) return false
        if (this.contentOffset != other.contentOffset) return false
        if (this.density != other.density) return false
        if (this.onPositionCalculated != other.onPositionCalculated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(" +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "onPositionCalculated=$onPositionCalculated" +
            ")"
    }
}
