/*
 * Function object that wraps a click callback; invoking it calls that callback.
 */
package app.ui3

class ClickAction(private val onClick : () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
