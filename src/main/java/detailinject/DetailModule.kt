package detailinject

import androidx.fragment.app.Fragment
import app.deeplink.RoomDetailDirection.RoomDetailArg
import navigation2.NavArgParser

/**
 * Written (it stands nowhere): what the older room detail's fragment hands its component: the
 * fragment, which owns the view model, and the room that its arguments name ("roomId", or the
 * room link's `RoomDetailArg` in "extraData", as the third version's fragment is opened).
 */
class DetailModule(val fragment: Fragment) {
    fun roomId(): Long? {
        val arguments = fragment.arguments ?: return null
        if (arguments.containsKey("roomId")) return arguments.getLong("roomId")
        if (!arguments.containsKey("extraData")) return null
        return NavArgParser<RoomDetailArg>(RoomDetailArg::class) { arguments }.value.roomId
    }
}
