/*
 * Wraps a no-argument callback and forwards each invocation to it unchanged.
 */
package roomname

class InvokeCallback(
    private val onAction: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        this.onAction.invoke()
    }
}
