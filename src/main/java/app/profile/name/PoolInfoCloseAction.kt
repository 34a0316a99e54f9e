/*
 * Wraps onCloseClick as a function object that forwards each call to it.
 */
package app.profile.name

class PoolInfoCloseAction(val onCloseClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloseClick()
    }
}
