package app.datepicker

import app.calendar.model.CellPosition
import app.model.DayEntity
import app.model.MonthEntity
import app.hash.State

class DayStateSelector(
    private val months: List<MonthEntity<State>>
) : (CellPosition) -> DayEntity<State> {
    // The month index is packed in the high 32 bits, the day index in the low 32 bits
    override fun invoke(position: CellPosition): DayEntity<State> {
        // For example, a packed value of (2 shl 32) or 5 reads months[2].days[5]. Both indices
        // must be in range.
        val monthEntity = months[(position.packedValue shr 32).toInt()]
        return monthEntity.days[(position.packedValue and 0xffffffffL).toInt()]
    }
}
