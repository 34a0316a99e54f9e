/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.roomtype.select

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
