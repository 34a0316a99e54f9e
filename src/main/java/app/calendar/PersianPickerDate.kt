package app.calendar

/**
 * The day picked in the Persian date picker.
 */
class PersianPickerDate(val date: PersianDate)
