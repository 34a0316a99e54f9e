/*
 * Wraps a callback so it can be passed as a no-argument function.
 */
package app.booking.verification

class ActionWrapper(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
