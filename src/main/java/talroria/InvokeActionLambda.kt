/*
 * Wraps a no-argument action in a function object, and each call to invoke runs that action once.
 */
package talroria

internal class InvokeActionLambda(
    private val action: () -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (this.index == 0) {
            action()
        } else {
            action()
        }
    }
}
