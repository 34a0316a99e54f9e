/*
 * A no-argument callback that asks the fragment's view model to reload the calendar.
 */
package ir.cyvimex.booking.check.summary

import kotlin.jvm.internal.Lambda

class RefreshLambda(
    @JvmField val fragment: BookingCheckSummaryFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModelLazy.get().loadCalendar()
    }
}
