/*
 * Wraps a dismiss lambda as a function object that forwards each call to it.
 */
package app.sort

class DismissAction(val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismiss()
    }
}
