/*
 * Maps a room-state string to a HostRoom.RoomStatus value through a static lookup, and needs no
 * instance.
 */
package app.mapper

import app.model.HostRoom
import app.model.HostRoom.RoomStatus.Active
import app.model.HostRoom.RoomStatus.Disabled
import app.model.HostRoom.RoomStatus.Draft
import app.model.HostRoom.RoomStatus.InActive
import app.model.HostRoom.RoomStatus.Review
import app.model.HostRoom.RoomStatus.Unknown
import app.model.HostRoom.RoomStatus.Waiting

class RoomStateMapper {

    companion object {
        /**
         * Only the pair's first element is matched, and the comparison is exact and
         * case-sensitive. For example, "Active" gives Active, while "active", or any text not
         * listed, gives Unknown.
         */
        fun parseState(stringRes: Pair<String, *>): HostRoom.RoomStatus {
            return when (stringRes.first) {
                "Review" -> Review
                "WaitingForApproval" -> Waiting
                "InActive" -> InActive
                "Draft" -> Draft
                "DisabledBySystem" -> Disabled
                "Active" -> Active
                else -> Unknown
            }
        }
    }
}
