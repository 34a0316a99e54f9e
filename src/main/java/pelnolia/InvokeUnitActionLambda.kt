/*
 * Wraps a no-argument action and runs it on each invocation.
 */
package pelnolia

class InvokeUnitActionLambda(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() = action.invoke()
}
