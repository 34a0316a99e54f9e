/*
 * Binds a fixed index to an (Int) -> Unit listener as a no-argument action.
 */
package app.booking

class IndexCallbackAction(private val index: Int, private val listener: (Int) -> Unit) : () -> Unit {

    override fun invoke() {
        listener(index)
    }
}
