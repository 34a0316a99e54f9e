package app.datepicker

import app.calendar.CellPosition
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity

class PageLookupLambda(
    val pages: List<MonthEntity<DayPriceEntity>>
) : kotlin.jvm.internal.Lambda<DayEntity<DayPriceEntity>>(1), kotlin.jvm.functions.Function1<CellPosition, DayEntity<DayPriceEntity>> {
    /**
     * Reverses the packing done in PageClickLambda; an index outside pages or days throws instead
     * of returning null.
     */
    override fun invoke(ctx: CellPosition): DayEntity<DayPriceEntity> {
        val packedValue = ctx.packed
        // The high 32 bits select the month, the low 32 bits the day within it.
        return pages[(packedValue shr 32).toInt()].days[(packedValue and 0xffffffffL).toInt()]
    }
}
