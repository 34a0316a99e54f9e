/*
 * Wraps a no-argument callback as a Function0 whose invoke calls it.
 */
package app.roomtype.select

class ForwardClick(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() = onClick.invoke()
}
