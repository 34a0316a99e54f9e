package picker

import androidx.fragment.app.Fragment
import app.calendar.PersianPickerDate
import app.datepicker.PersianDatePickListener
import ir.cyvimex.booking.BookingFlowFragment

/**
 * Hands the day picked in a birth-date picker to the screen that opened it; kind says which
 * screen that is (1: the booking flow, whose passenger's birth date it sets).
 */
class BirthDateSelectionListener(
    private val kind: Int,
    private val target: Fragment,
) : PersianDatePickListener {
    override fun onPersianDatePicked(persianPickerDate: PersianPickerDate) {
        when (kind) {
            1 -> (target as BookingFlowFragment).viewModel.setBirthDate(persianPickerDate.date.toDate())
        }
    }
}
