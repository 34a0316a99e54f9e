package detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.cyvimex.app.R

/**
 * Written, as Safe Args would make it: the older room detail's action to its report dialog, with
 * the room ("roomId", as `RoomReportDialogArgs` reads it).
 */
data class RoomReportDirections(val roomId: Long) : NavDirections {
    override val actionId: Int = R.id.action_room_detail_to_report

    override val arguments: Bundle get() = Bundle().apply { putLong("roomId", roomId) }
}
