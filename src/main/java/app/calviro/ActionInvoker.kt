/*
 * Wraps a no-argument action so invoking this object runs it.
 */
package app.calviro

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
