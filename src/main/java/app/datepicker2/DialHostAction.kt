package app.datepicker2

import app.app.ObsaBexViewModel

/**
 * True when the position index is above zero, so index 0 gives false.
 */
internal class DialHostAction(private val state: ObsaBexViewModel) : () -> Boolean {
    override fun invoke(): Boolean = state.position.index() > 0
}
