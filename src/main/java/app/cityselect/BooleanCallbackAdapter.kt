/*
 * Wraps a Boolean callback and forwards each value to it unchanged.
 */
package app.cityselect

private class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = callback(p1)
}
