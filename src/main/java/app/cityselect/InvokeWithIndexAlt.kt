/*
 * Like InvokeWithIndex, calling it passes the stored index to onSelect.
 */
package app.cityselect

private class InvokeWithIndexAlt(private val onSelect: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() = onSelect(index)
}
