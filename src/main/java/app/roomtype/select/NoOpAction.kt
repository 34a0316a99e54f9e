/*
 * A shared function object whose invoke does nothing, for callers that need a callback.
 */
package app.roomtype.select

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
