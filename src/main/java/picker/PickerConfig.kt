package picker

/** Written (it stands nowhere): the date step's calendar settings. */
data class PickerConfig(val isPersian: Boolean)
