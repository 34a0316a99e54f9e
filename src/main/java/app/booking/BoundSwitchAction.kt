/*
 * Function object that runs the wrapped action on invoke, for every variant value.
 */
package app.booking

class BoundSwitchAction(
    private val action: () -> Unit,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
