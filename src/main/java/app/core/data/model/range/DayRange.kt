package app.core.data.model.range

/** Written (it stands nowhere): the first and last picked day, as indexes of the calendar's days. */
data class DayRange(@JvmField val start: Int, @JvmField val end: Int) {
    fun isValid(): Boolean = start in 0..end

    fun contains(index: Int): Boolean = isValid() && index in start..end

    companion object {
        /** Nothing picked yet. */
        @JvmField
        val NONE = DayRange(-1, -1)
    }
}
