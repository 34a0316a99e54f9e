/*
 * Runs one of two click behaviours, chosen by kind. A kind of 0 flips a boolean state and sets the
 * measurer's dirty flag. Any other kind passes the section's video to a callback.
 */
package app.ui2

import constraint.Measurer
import review.comment.RoomMedia
import app.model.pdp.PdpSection
import runtime.MutableState

class ClickAction(
    val target: Any,
    val kind: Int,
    val owner: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                state.value = !state.value
                val setting = owner as Measurer
                setting.dirty = true
            }
            else -> {
                val section = owner as PdpSection
                // Throws if the section has no video.
                val payload = section.video!!
                val callback = target as Function1<RoomMedia, Unit>
                callback.invoke(payload)
            }
        }
    }
}
