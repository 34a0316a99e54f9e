package app.datepicker

import app.calendar.PersianPickerDate

/**
 * Told the day that the guest picked in the Persian date picker.
 */
fun interface PersianDatePickListener {
    fun onPersianDatePicked(persianPickerDate: PersianPickerDate)
}
