package app.hosting

import android.os.Bundle
import v2.NavDirections

/**
 * Navigation action that opens the room picker, carrying the isFromTickets flag.
 */
data class HostingsToCydaNex(
    val isFromTickets: Boolean = false
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.hostings_to_room_picker
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads back.
        result.putBoolean("isFromTickets", this.isFromTickets)
        return result
    }
}
