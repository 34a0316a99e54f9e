/*
 * Invoking this function object forwards straight to the wrapped no-argument action.
 */
package app.booking

class BoundAction2Ref(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
