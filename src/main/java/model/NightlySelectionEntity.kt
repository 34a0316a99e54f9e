package model

/**
 * A nightly date selection that the booking check asks the calendar to make: the calendar
 * handles the event once its data has loaded (CalendarViewModel.autoSelectDates).
 */
class NightlySelectionEntity
