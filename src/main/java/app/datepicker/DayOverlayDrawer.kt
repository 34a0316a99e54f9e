/*
 * Draws overlays on top of a calendar day cell: a slash or tick marks for blocked days, an
 * instant-booking icon, tooltips tied to the range selection, and optional debug text. An instance
 * is a (ContentDrawScope) -> Unit draw block, so the cell's own content is drawn first and
 * everything here paints over it. Most inputs are fixed at construction. The three MutableState
 * fields are read again on each draw, so their current values are what get shown.
 */
package app.datepicker

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.di.FormatUtils
import app.model.DayEntity
import app.model.DayPriceEntity
import java.util.Calendar

class DayOverlayDrawer(
    private val isSelectedRange    : Boolean,
    private val color              : Color,
    private val strokeWidth        : Float,
    private val highlighted        : DayEntity<DayPriceEntity>,
    private val startDate          : CellPosition,
    private val endDate            : CellPosition,
    private val showStartEdge      : Boolean,
    private val showEndEdge        : Boolean,
    private val selection          : RangeCalendarSelection,
    private val cellPosition       : CellPosition?,
    private val cellStyle          : Boolean,
    private val isCurrentMonth     : Boolean,
    private val instantIcon        : VectorPainter,
    private val labelColor         : Color,
    private val showLabel          : Boolean,
    private val labelBounds        : Rect,
    private val coordinatesRef     : Ref<LayoutCoordinates>,
    private val labelTextColor     : Color,
    private val labelTopOffset     : Dp,
    private val debugEnabled       : Boolean,
    private val dayStateHolder     : MutableState<DayEntity<DayPriceEntity>?>,
    private val availableCountState: MutableState<Int>,
    private val distanceState      : MutableState<Int?>
) : (ContentDrawScope) -> Unit {
    /**
     * drawContent runs first, so every marker, icon and label below is painted over the cell's
     * content.
     */
    override fun invoke(scope: ContentDrawScope): Unit = with(scope) {
        drawContent()
        val blocked = highlighted.data.isBlocked
        // Only one marker branch runs. A selected-range cell always gets the slash, and every
        // other branch needs a blocked day, so free days outside the range get no marker.
        if (isSelectedRange) {
            drawSlashMarker(strokeWidth, color, this)
        } else if (blocked && startDate < endDate) {
            drawSlashMarker(strokeWidth, color, this)
        } else if (blocked && showStartEdge) {
            drawTickMarks(false)
        } else if (blocked && !showEndEdge &&
            !isDayClickable(highlighted, selection, cellPosition, startDate, cellStyle)
        ) {
            // Reached only when the day is blocked, showStartEdge and showEndEdge are both false,
            // and isDayClickable returns false.
            drawTickMarks(true)
        } else if (blocked && selection.rangeStart() != null && !isCurrentMonth) {
            drawSlashMarker(strokeWidth, color, this)
        } else if (blocked && (cellPosition == null || cellPosition != startDate)) {
            // This is the last fallback. A blocked day that failed every test above gets the
            // slash, unless cellPosition equals startDate.
            drawSlashMarker(strokeWidth, color, this)
        }

        // Instant-booking icon in the top end corner of a free cell
        val state = highlighted.data
        if (state.isInstant && !isSelectedRange && !state.isBlocked) {
            val iconSize = Size(13.2.dp.toPx(), 13.2.dp.toPx())
            // The icon is 13.2dp square. At density 2 that is 26.4px, so in a 96px-wide cell left
            // is 69.6px and the icon touches the right and top edges.
            val left = size.width - iconSize.width
            translate(left = left, top = 0f) {
                with(instantIcon) {
                    // The SrcIn tint keeps the vector's shape but replaces its colors with
                    // labelColor. The draw alpha is 1.
                    draw(iconSize, 1f, ColorFilter.tint(labelColor, BlendMode.SrcIn))
                }
            }
        }

        // This tooltip shows only before an end day is chosen, on the check-in cell (the range
        // start), and only once dayStateHolder holds a day.
        // coordinatesRef must already hold layout coordinates.
        if (showLabel && selection.rangeEnd() == null && startDate == selection.rangeStart()) {
            if (dayStateHolder.value != null) {
                val day = dayStateHolder.value!!
                // The number comes from the held day's allowedRange.first, not from highlighted.
                // The text around it is fixed.
                val text = "\u062d\u062f\u0627\u0642\u0644 \u0631\u0632\u0631\u0648: " +
                    FormatUtils.formatLocalized(day.data.allowedRange.first) + " \u0634\u0628"
                drawTooltip(text, labelBounds, coordinatesRef.value!!, labelTextColor, labelTopOffset.toPx())
            }
        }
        // Once an end day exists, its cell shows availableCountState; the start's cell no longer
        // shows the minimum-nights text.
        if (showLabel && selection.rangeEnd() != null && startDate == selection.rangeEnd()) {
            // The count is whatever availableCountState holds at draw time, formatted with
            // FormatUtils.formatLocalized.
            val text = FormatUtils.formatLocalized(availableCountState.value) +
                " \u0634\u0628 \u0627\u0642\u0627\u0645\u062a"
            drawTooltip(text, labelBounds, coordinatesRef.value!!, labelTextColor, labelTopOffset.toPx())
        }
        if (debugEnabled) drawDebugInfo(this, highlighted, distanceState.value)
    }

    private fun drawDebugInfo(scope: DrawScope, entity: DayEntity<DayPriceEntity>, distance: Int?) {
        // The last line's baseline sits 10px above the cell bottom, and each earlier line sits
        // 25px higher. With 4 lines in a 200px cell, the baselines fall at 115, 140, 165 and 190.
        val bottom = scope.size.height - 10
        val lines = buildList {
            // Calendar.getInstance uses the default time zone, so the day number shown depends on
            // the device's zone.
            val calendar = Calendar.getInstance()
            calendar.time = entity.date
            add("day: " + calendar.get(Calendar.DAY_OF_MONTH))
            val state = entity.data
            // Identity check against the DEFAULT instance, which gets a single line instead of
            // the field dump.
            if (state === DayPriceEntity.DEFAULT) {
                add("uavble")
            } else {
                add("blk: " + state.isBlocked)
                add("inst: " + state.isInstant)
                add("rng: " + state.allowedRange)
                // A null distance is printed as the text null.
                add("dist: " + distance)
            }
        }
        // Lines are stacked upwards from the bottom of the cell
        lines.forEachIndexed { index, line ->
            scope.drawContext.canvas.nativeCanvas.drawText(
                line, 10f, bottom - (lines.size - index - 1) * 25, smallTextPaint
            )
        }
    }
}
