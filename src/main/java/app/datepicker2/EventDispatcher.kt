/*
 * Paints over a day cell's content in three optional layers. A short tilted stroke is drawn when
 * showOverlay is set. A rounded badge with the night count is drawn above the cell that matches
 * the selection start. A debug day-of-month line is drawn when showDayLabel is set. The badge is
 * placed using the root-space boxes of the cell and its parent, taken from layoutCoords, and
 * measuring its text overwrites the shared bounds Rect on every badge draw.
 */
package app.datepicker2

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
import androidx.compose.ui.unit.dp
import app.calendar.selection.RangeCalendarSelection
import app.di.FormatUtils
import app.model.DayEntity
import app.model.SimpleDayEntity
import app.util.CellPosition
import java.util.Calendar

/** Draw function for onDrawWithContent — renders overlay + day label on top of content. */
internal class EventDispatcher(private val showOverlay: Boolean, private val fillColor: Color, private val cornerRadius: Float, private val selection: RangeCalendarSelection, private val selectedId: CellPosition, private val bounds: Rect, private val layoutCoords: Ref<LayoutCoordinates>, private val shadowColor: Color, private val offset: Float, private val showDayLabel: Boolean, private val dateState: DayEntity<SimpleDayEntity>, private val dayNumber: MutableState<Int>) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()
            if (showOverlay) {
                // Short stroke through the centre, tilted by 30 degrees
                rotate(-30.0f, center) {
                    val d = Offset(10.dp.toPx(), 0.0f)
                    // The stroke spans 20dp, 10dp on each side of the centre, and its alpha is
                    // taken from the cornerRadius field.
                    drawLine(color = fillColor, start = center - d, end = center + d, strokeWidth = 1.dp.toPx(), alpha = cornerRadius)
                }
            }
            val start = selection.start
            // Only the cell equal to the range start gets the badge; when no start is set, nothing
            // is drawn here.
            if (start != null && selectedId == start) {
                val paint = CalendarComposables.labelPaint
                val realValue = FormatUtils.formatNumber(dayNumber.value) + " شب اقامت"
                // Both the captured coordinates and their parent must exist by the first badge
                // draw, or the !! throws.
                val coords = layoutCoords.value!!
                val maxWidth = offset.dp.toPx()
                val paint2 = CalendarComposables.labelPaint
                val length = realValue.length
                paint2.getTextBounds(realValue, /* start = */ 0, /* end = */ length, bounds)
                val packed = Size(bounds.width().toFloat(), bounds.height().toFloat())
                val nonNull = coords.parentLayoutCoordinates!!
                val boundsInRoot = nonNull.findRootCoordinates().localBoundingBoxOf(nonNull, true)
                val boundsInRoot2 = coords.findRootCoordinates().localBoundingBoxOf(coords, true)
                val padding = Offset(10.dp.toPx(), 10.dp.toPx())
                // This is half of how much wider the text is than the cell: 80px of text in a 40px
                // cell gives 20.
                val halfOverflow = (packed.width - size.width) / 2
                val abs = padding.x + (halfOverflow + boundsInRoot2.right) + maxWidth
                val absoluteLeft = boundsInRoot.right
                // Shift the label horizontally so it stays inside the parent's bounds
                val adjustedStartX = if (absoluteLeft < abs) {
                    // The badge would pass the parent's right edge, so it is shifted left. With
                    // parent right 400, cell right 390, halfOverflow 20, padding 10px and offset
                    // 0, the shift is -20, and the badge box then ends exactly at 400.
                    absoluteLeft - boundsInRoot2.right - halfOverflow - padding.x - maxWidth
                } else {
                    val leftLimit = boundsInRoot2.left - halfOverflow - padding.x - maxWidth
                    // Otherwise, the badge is pushed right by the mirrored amount only if its box
                    // would start left of the parent's left edge; if neither edge is crossed, it
                    // stays centred.
                    if (boundsInRoot.left > leftLimit) padding.x + (boundsInRoot.left - boundsInRoot2.left + halfOverflow) + maxWidth else 0.0f
                }
                val finalY = -padding.y - 4.dp.toPx()
                // y is minus the text height, minus the padding, minus 4dp. Because the box adds
                // padding above and below, its bottom ends 4dp above the cell's top.
                val d = Offset(size.width / 2 - packed.width / 2 + adjustedStartX, -packed.height + finalY)
                val boxTopLeft = d - padding
                val fPlus = packed.width + padding.x * 2.0f
                val bPlus = packed.height + padding.y * 2.0f
                drawRoundRect(color = shadowColor, topLeft = boxTopLeft, size = Size(fPlus, bPlus), cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()))
                drawContext.canvas.nativeCanvas.drawText(realValue, d.x, d.y + 8.dp.toPx(), paint)
            }
            if (showDayLabel) {
                // Lines stack upward from 10px above the bottom, 25px apart, so the last line sits
                // lowest.
                val bottom = size.height - 10
                val lines = buildList {
                    val instance = Calendar.getInstance()
                    instance.time = dateState.date
                    add("day: " + instance.get(Calendar.DAY_OF_MONTH))
                }
                lines.forEachIndexed { index, line ->
                    drawContext.canvas.nativeCanvas.drawText(line, 10.0f, bottom - (lines.size - index - 1) * 25, CalendarComposables.debugPaint)
                }
            }
        }
    }
}
