/*
 * Shared no-op callback for slots that need an action.
 */
package app.peldadex

object EmptyCallback : () -> Unit {
    override fun invoke() { }
}
