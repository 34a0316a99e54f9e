/*
 * Wraps a no-argument callback, and invoking the wrapper runs that callback once whatever the
 * action code is.
 */
package zenvovel

@Suppress("UNUSED")
class ActionWrapper(
    val state: () -> Unit,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> state()
            1 -> state()
            else -> state()
        }
    }
}
