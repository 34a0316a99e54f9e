/*
 * Turns a stored lambda into a function object that runs it when invoked.
 */
package app.pages.ui

class ActionWrapper(private val action: () -> Unit) : (
) -> Unit {
    override fun invoke() {
        this.action.invoke()
    }
}
