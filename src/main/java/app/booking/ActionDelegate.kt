/*
 * Function object that runs the wrapped no-argument action whenever invoked.
 */
package app.booking

class ActionDelegate(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
