/*
 * Binds a fixed index to an index callback, giving a no-argument handler.
 */
package app.calendar.ui

class IndexClickAction(val index: Int, val onClick : (Int) -> Unit) : Function0<Unit> {
    override fun invoke(): Unit  = onClick(index)
}
