package app.datepicker2

/** Calls the callback with the bound index. */
internal class IndexedCallback(private val index: Int, private val callback: (Int) -> Unit) : () -> Unit {
    /**
     * Gives each day cell a no-argument click that reports that cell's own index.
     */
    override fun invoke() {
        val integer = index
        callback(integer)
    }
}
