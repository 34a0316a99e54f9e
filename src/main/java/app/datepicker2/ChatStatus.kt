/*
 * Builds the draw cache for a day cell. invoke passes every constructor value unchanged to a new
 * EventDispatcher and registers it through onDrawWithContent, so the cell's own content and the
 * extra layers are drawn together on each draw. Nothing is computed at build time: the shared
 * bounds Rect and the dayNumber state are read only later, when the EventDispatcher draws.
 */
package app.datepicker2

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity
import app.util.CellPosition

/**
 * drawWithCache block that draws the content and then the overlay and label on top of it.
 */
class ChatStatus(private val showOverlay: Boolean, private val fillColor: Color, private val cornerRadius: Float, private val selection: RangeCalendarSelection, private val selectedId: CellPosition, private val bounds: Rect, private val layoutCoords: Ref<LayoutCoordinates>, private val shadowColor: Color, private val offset: Float, private val showDayLabel: Boolean, private val dateState: DayEntity<SimpleDayEntity>, private val dayNumber: MutableState<Int>) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheScope: CacheDrawScope): DrawResult {
        val onDrawWithCache = cacheScope
        return onDrawWithCache.onDrawWithContent(EventDispatcher(showOverlay, fillColor, cornerRadius, selection, selectedId, bounds, layoutCoords, shadowColor, offset, showDayLabel, dateState, dayNumber))
    }}
