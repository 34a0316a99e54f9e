package ir.cyvimex.lastsecond.adjust

import app.common.result.TimeOfDay

/** Written (it stands nowhere): what the adjust-last-second screen hands its view model. */
sealed interface AdjustLastSecondEvent

/** The percent typed in (null when the field holds no number). */
data class DiscountChanged(val discount: Int?) : AdjustLastSecondEvent

/** The hour chosen on the slider. */
data class TimeChanged(val time: TimeOfDay) : AdjustLastSecondEvent

/** The submit button: set the discount. */
data object Submit : AdjustLastSecondEvent

/** The error's retry button: load again. */
data object Retry : AdjustLastSecondEvent

/** The menu's remove: take the discount off. */
data object Deactivate : AdjustLastSecondEvent
