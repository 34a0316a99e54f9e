/*
 * Provides one shared (Long) -> Unit that ignores its argument.
 */
package app.booking.ui

class NoOpLongAction private constructor() : (Long) -> Unit {
    override fun invoke(value: Long) {}

    companion object {
        val instance = NoOpLongAction()
    }
}
