/*
 * A no-op function object for places that require a () -> Unit callback.
 */
package ui.dialog2

object EmptyAction : (() -> Unit) {
    override fun invoke() {

    }

}
