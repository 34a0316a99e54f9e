/*
 * Holds every argument of one MonthItem call so Compose can replay it on restart; each invoke
 * calls MonthItem again with the stored values and the composer it is given.
 */
package app.datepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.calendar.CalendarConfirmInput
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity

class PageContentLambda(
    val modifier: Modifier,
    val page: MonthEntity<DayPriceEntity>,
    val pages: List<MonthEntity<DayPriceEntity>>,
    val index: Int,
    val pagerState: CalendarConfirmInput,
    val pageSpacing: Long,
    val onPageChange: (Int) -> Unit,
    val selectedOffset: RangeCalendarSelection?,
    val targetOffset: RangeCalendarSelection?,
    val enabled: Boolean,
    val pageSelector: (RangeCalendarSelection) -> DayEntity<DayPriceEntity>,
    val changedFlags: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; OR-ing 1 into the stored flags sets the force bit
        // so the replayed call cannot skip, and updateChangedFlags adapts both stored flag words
        // before they are passed on.
        MonthItem(
            modifier,
            page,
            pages,
            index,
            pagerState,
            pageSpacing,
            onPageChange,
            selectedOffset,
            targetOffset,
            enabled,
            pageSelector,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(defaultFlags)
        )
    }
}
