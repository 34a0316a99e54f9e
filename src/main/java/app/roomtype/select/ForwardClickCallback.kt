/*
 * A Function0 wrapper whose invoke calls the given onClick and returns Unit.
 */
package app.roomtype.select

class ForwardClickCallback(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() { onClick.invoke() }
}
