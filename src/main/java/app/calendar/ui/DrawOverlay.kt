/*
 * Draw callback run through onDrawWithContent, reading nights at draw time so a new count shows on
 * the next draw. The label path needs layoutRef already filled by a layout callback and a parent
 * layout, and it overwrites the shared textBounds Rect when measuring.
 */
package app.calendar.ui

import app.calendar.CellPosition as ValueSpecRange
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity as DayInfo
import app.ui.components2.formatIntGrouped
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Calendar

/**
 * Draws the cell content, then an optional diagonal line, the nights-of-stay label above the
 * cell that matches the selection's range end and, when [showDays] is set, the day of month.
 */
class DrawOverlay(
    val visible: Boolean, val color: Color, val alpha: Float,
    val selection: RangeCalendarSelection, val day: ValueSpecRange,
    val textBounds: Rect, val layoutRef: Ref<LayoutCoordinates>,
    val labelColor: Color,
    val offset: Dp, val showDays: Boolean, val dayState: DayEntity<DayInfo>,
    val nights: MutableState<Int>) : (ContentDrawScope) -> Unit {

    override operator fun invoke( scope: ContentDrawScope) {
        with(scope) {
            // Content is drawn first so the line and label paint over the cell.
            drawContent()

            if (visible ) {
                // Rotating -30 degrees about the center with a 10dp half length gives a 20dp
                // slanted stroke through the middle.
                rotate(-30f) {
                    val halfLength = Offset(10.dp.toPx(), 0f)
                    drawLine(color, center - halfLength, center + halfLength, 1.dp.toPx(), alpha = alpha)
                }
            }

            // A null range end never matches, so the label appears on one cell at most.
            if (selection.rangeEnd() != null && day == selection.rangeEnd()) {
                val text = "${nights.value.formatIntGrouped()} شب اقامت"
                // Throws if drawing runs before layoutRef has been set.
                val coordinates = layoutRef.value!!
                val offsetPx = offset.toPx()
                val paint = labelTextPaint
                // Measure the label text
                paint.getTextBounds(text, 0, text.length, textBounds)
                val textSize = Size(textBounds.width().toFloat(), textBounds.height().toFloat())
                val parent = coordinates.parentLayoutCoordinates!!
                // Both boxes are in root coordinates, so parent and cell edges compare directly.
                val parentBounds = parent.findRootCoordinates().localBoundingBoxOf(parent, true)
                val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
                val padding = Offset(10.dp.toPx(), 10.dp.toPx())
                // Half of the text's extra width on each side; text 120px on an 80px cell gives
                // 20.
                val halfOverflow = (textSize.width - size.width) / 2
                // Shift the label horizontally so it stays within the parent's bounds
                val shift = if (parentBounds.right < padding.x + (halfOverflow + bounds.right) + offsetPx) {
                    // With parent right 1000, cell right 990, halfOverflow 20, padding 30 and
                    // offset 0, the test gives 1040 > 1000 and the shift is -40, moving the label
                    // left.
                    parentBounds.right - bounds.right - halfOverflow - padding.x - offsetPx
                } else if (parentBounds.left > bounds.left - halfOverflow - padding.x - offsetPx) {
                    // Mirror case for the left edge; the shift is positive and moves the label
                    // right.
                    padding.x + (parentBounds.left - bounds.left + halfOverflow) + offsetPx
                } else {
                    0f
                }
                val top = -padding.y - 4.dp.toPx()
                // Both coordinates are negative relative to the cell, so the label sits above it,
                // centered and then shifted.
                val textOrigin = Offset(size.width / 2 - textSize.width / 2 + shift, -textSize.height + top)
                // The rectangle extends padding past the text on every side.
                drawRoundRect(
                    labelColor,
                    textOrigin - padding,
                    Size(padding.x * 2 + textSize.width, padding.y * 2 + textSize.height),
                    CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                )
                // drawText takes a baseline, placed 8dp below the text origin.
                drawContext.canvas.nativeCanvas.drawText(text, textOrigin.x, 8.dp.toPx() + textOrigin.y, paint)
            }
            if (showDays) {
                // With one line, (lines.size - index - 1) * 25 is 0, so its baseline sits 10px
                // above the bottom.
                val bottom = size.height - 10

                // Calendar.getInstance uses the device's default time zone and locale.
                val calendar = Calendar.getInstance()
                calendar.time = dayState.date

                val lines = buildList {
                    add("day: ${calendar.get(Calendar.DAY_OF_MONTH)}")
                }

                // Lines are drawn 25px apart with the last one nearest the bottom.
                lines.forEachIndexed { index, text ->
                    drawContext.canvas.nativeCanvas.drawText(text, 10f, bottom - (lines.size - index - 1) * 25, bodyPaint)
                }
            }
        }
    }
}
