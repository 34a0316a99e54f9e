/*
 * A single shared function that ignores its argument and always returns null.
 */
package app.booking.ui

class NullInvoker private constructor() : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
    companion object {
        val instance = NullInvoker()
    }
}
