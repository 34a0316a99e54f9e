/*
 * Shared no-argument action that does nothing, usable wherever a callback is required.
 */
package app.sort

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
