/*
 * Renders one room card of a lazy list by index and pairs each room with a share action bound to
 * the hosting fragment. The edit menu is off and the three middle options are left null.
 */
package app.garvifen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rooms.model.RoomStateModel
import app.listing.ListingCard
import ir.cyvimex.host_rooms_list.HostRoomsFragment
import ir.cyvimex.host_rooms_list.ShareRoomAction

class HostRoomItemsLambda(
    private val items: ArrayList<RoomStateModel>,
    private val fragment: HostRoomsFragment,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise the ArrayList throws IndexOutOfBoundsException.
        val item = items[index]
        val fragment = fragment
        // Keyed on fragment and item, so the action is rebuilt only when the room at this index
        // changes, not on every recomposition.
        val action = remember(fragment, item) {
            ShareRoomAction(fragment, item)
        }
        ListingCard(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(8.dp),
            model = item,
            showEditMenu = false,
            null,
            null,
            null,
            onShare = action,
        )
    }

}
