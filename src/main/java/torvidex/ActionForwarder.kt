/*
 * Wraps a lambda as a callable object that simply runs it.
 */
package torvidex

class ActionForwarder(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
