/*
 * Places a popup centred above a fixed anchor rectangle and writes the popup's bounds into shared
 * Compose state, so other code can read where it landed. calculatePosition does both each time it
 * is called.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class AnchorPositionProvider(
    private val anchor: Rect,
    private val positionState: MutableState<Rect?>
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Only the constructor's anchor and the content size feed the result; anchorBounds,
        // windowSize and layoutDirection are not read.
        val topCenter = anchor.topCenter

        // Calculate the x position in the window
        val x = topCenter.x - popupContentSize.width / 2

        // Calculate the y position in the window, above the anchor
        val height = popupContentSize.height.toFloat()
        val y = topCenter.y - height

        val newPopupPosition = Rect(
            x,
            anchor.top - height,
            popupContentSize.width + x,
            anchor.top
        )
        // Example: anchor top centre (200, 500) with a 100 by 40 popup gives x 150, y 460 and
        // bounds (150, 460, 250, 500).
        positionState.value = newPopupPosition

        // Return the calculated position
        return IntOffset(x.roundToInt(), y.roundToInt())
    }
}
