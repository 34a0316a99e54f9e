/*
 * Callback object whose invoke does nothing. It can be passed wherever a () -> Unit is required.
 */
package ir.cyvimex.search.result

object NoOpAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
