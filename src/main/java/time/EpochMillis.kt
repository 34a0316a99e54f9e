package time

/** Written (it stands nowhere): an instant as milliseconds since the epoch. */
data class EpochMillis(val value: Long)
