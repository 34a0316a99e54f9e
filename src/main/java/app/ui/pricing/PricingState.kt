/*
 * Immutable UI state for the pricing screen. The defaults describe an empty screen with no
 * calendar or share value loaded.
 */
package app.ui.pricing

import app.calendar.selection.CalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.EmptySerializable
import app.model.HostRoomDay
import app.model.MonthEntity

data class PricingState(
  val calendar: Result2<List<MonthEntity<HostRoomDay>>> = Result2.Empty,
  val selection: CalendarSelection = RangeCalendarSelection(),
  val shareCalculator: Result2<Double> = Result2.Empty,
  val remainingTime: Int = 0,
  val checkedSuspiciousPriceBefore: Boolean = false,
  val showSuspiciousPriceWarning: Boolean = false,
  val dismissDialog: ConsumableEvent<EmptySerializable>? = null,
) {
  /**
   * True only when shareCalculator is Ok and remainingTime is exactly 0. It is computed at
   * construction, so every copy() recomputes it.
   */
  val suspiciousPrice = shareCalculator is Result2.Ok && remainingTime == 0
}
