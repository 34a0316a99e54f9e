/*
 * Binds a fixed index to an Int callback as a no-argument function.
 */
package app.cityselect

private class InvokeWithIndex(private val onSelect: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() = onSelect(index)
}
