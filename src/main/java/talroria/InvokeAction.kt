/*
 * Wraps a lambda as a Function0 that runs it on invoke.
 */
package talroria

class InvokeAction(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
