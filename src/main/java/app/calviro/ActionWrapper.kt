/*
 * Function object that runs the supplied no-argument action when invoked.
 */
package app.calviro

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
