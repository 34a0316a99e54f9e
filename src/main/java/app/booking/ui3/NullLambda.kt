/*
 * A one-argument function that ignores its argument and always returns null.
 */
package app.booking.ui3

internal object NullLambda : (Any?) -> Any? {
  override fun invoke(p0: Any?): Any? = null
}
