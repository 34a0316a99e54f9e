/*
 * Wraps a no-argument lambda as a Function0 whose invoke simply calls it.
 */
package location.information

internal class RunAction(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
