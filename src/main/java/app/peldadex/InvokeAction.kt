/*
 * Runs the wrapped lambda each time this function object is invoked.
 */
package app.peldadex

internal class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override operator fun invoke() = action()
}
