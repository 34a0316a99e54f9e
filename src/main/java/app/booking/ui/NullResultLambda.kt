/*
 * Shared no-op callback that ignores its argument and returns null. INSTANCE lets callers reuse a
 * single object.
 */
package app.booking.ui

private class NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = NullResultLambda()
    }
}
