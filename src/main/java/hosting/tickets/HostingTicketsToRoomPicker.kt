/*
 * A navigation action from the tickets screen to the room picker destination that always passes
 * isFromTickets as true.
 */
package hosting.tickets

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.cyvimex.app.R

class HostingTicketsToRoomPicker : NavDirections {
    override val actionId: Int
        get() {
            return R.id.hostingTickets_to_cydaNex
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A new Bundle is built on every read.
            result.putBoolean("isFromTickets", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is HostingTicketsToRoomPicker) return false
        return true
    }

    /**
     * All instances are equal, so a constant hash keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return 1231
    }

    override fun toString(): String {
        return "HostingTicketsToRoomPicker(isFromTickets=true)"
    }
}
