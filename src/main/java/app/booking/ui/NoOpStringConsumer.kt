/*
 * A (String) -> Unit that accepts any string and does nothing.
 */
package app.booking.ui

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {}
}
