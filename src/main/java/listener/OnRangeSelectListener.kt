package listener

/** A range calendar's pick: the first and last picked day, as indices over all its months' days. */
interface OnRangeSelectListener {
    fun onSelect(start: Int, end: Int)
}
