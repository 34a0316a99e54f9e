/*
 * A named () -> Unit that does nothing, for places where a close callback is required.
 */
package app.ui.dialog

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
