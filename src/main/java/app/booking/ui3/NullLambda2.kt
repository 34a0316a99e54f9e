/*
 * A shared function object that ignores its argument and returns null.
 */
package app.booking.ui3

object NullLambda2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
