/*
 * Wraps a lambda as a function object, so invoking it calls the wrapped callback.
 */
package room.media2

class CallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
