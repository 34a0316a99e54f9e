/*
 * Function object that, when invoked, calls onTimeSelected with the stored model's id.
 */
package app.booking.ui

import app.bradador.model.RoomType

class TimeSelectAction(
    private val onTimeSelected: (id: Long) -> Unit,
    private val model: RoomType
) : () -> Unit {
    override fun invoke() {
        onTimeSelected(model.id)
    }
}
