package core.app.data.model.selection

/** Written (it stands nowhere): the first and last of the picked days, by their index in the calendar. */
data class SelectedRange(val start: Int, val end: Int)
