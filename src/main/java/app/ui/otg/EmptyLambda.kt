/*
 * A shared no-argument callback that does nothing, passed where a close action is required.
 */
package app.ui.otg

internal object EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }
}
