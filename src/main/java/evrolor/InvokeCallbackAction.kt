/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package evrolor

class InvokeCallbackAction(
    private val fn: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fn.invoke()
    }
}
