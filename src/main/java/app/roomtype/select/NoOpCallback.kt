/*
 * Another do-nothing function object that behaves the same as NoOpAction.
 */
package app.roomtype.select

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
