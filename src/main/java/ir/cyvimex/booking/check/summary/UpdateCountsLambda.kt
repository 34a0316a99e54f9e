/*
 * A two-argument callback that stores new person and extra-person counts in the view model's
 * state, then reloads the calendar.
 */
package ir.cyvimex.booking.check.summary

import kotlin.jvm.internal.Lambda

class UpdateCountsLambda(
    @JvmField val fragment: BookingCheckSummaryFragment
) : Lambda<Unit>(2), (Int, Int) -> Unit {
    override fun invoke(personCount: Int, extraPersonCount: Int) {
        val viewModel = fragment.viewModelLazy.get()
        val state = viewModel.state
        // Only the two counts change; every other field is copied from the current state.
        state.value = state.value.copy(personCount = personCount, extraPersonCount = extraPersonCount)
        viewModel.loadCalendar()
    }
}
