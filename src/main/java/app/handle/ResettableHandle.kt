package app.handle

/** A sheet's dismiss handle as the result screen's actions take it: reset closes the sheet. */
fun interface ResettableHandle {
    fun reset()
}
