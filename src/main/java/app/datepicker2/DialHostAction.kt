/*
 * Reports true once the view model's position index is past zero.
 */
package app.datepicker2

import app.app.BathroomViewModel

internal class DialHostAction(private val state: BathroomViewModel) : () -> Boolean {
    override fun invoke(): Boolean = state.position.index() > 0
}
