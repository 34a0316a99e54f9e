/*
 * A shared (Long) -> Unit callback that discards its argument and does nothing.
 */
package app.booking.ui

class LongSinkLambda : (Long) -> Unit {
    override fun invoke(p1: Long) {}

    companion object {
        @JvmField
        val instance: LongSinkLambda = LongSinkLambda()
    }
}
