/*
 * Adapts the overlay parameters for drawWithCache: each time the cache scope runs, a fresh
 * DrawOverlay is built from the same fields and registered as the content draw callback.
 */
package app.calendar.ui

import app.calendar.CellPosition as ValueSpecRange
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity as DayInfo
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp

class DrawWithCacheLambda(
    val visible: Boolean, val color: Color, val alpha: Float,
    val selection: RangeCalendarSelection, val day: ValueSpecRange,
    val textBounds: Rect, val layoutRef : Ref<LayoutCoordinates>,
    val labelColor: Color,
    val offset: Dp, val showDays: Boolean, val dayState: DayEntity<DayInfo>,
    val nights : MutableState<Int>) : (CacheDrawScope) -> DrawResult  {
    /**
     * Nothing is cached here; the overlay itself reads layout and nights state when it draws.
     */
    override fun invoke(p1: CacheDrawScope): DrawResult  {
        // Argument order must match DrawOverlay's constructor, as most neighbours share a type.
        return p1.onDrawWithContent(
            DrawOverlay(visible,color, alpha, selection, day, textBounds,layoutRef,
                labelColor,offset,showDays, dayState,nights))
    }
}
