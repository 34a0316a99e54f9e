/*
 * Item factory for a lazy list of rooms. For each index it wraps the room in a ListCard whose
 * content is a RoomRowContent, followed by a 24 dp gap.
 */
package app.map.cluster

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.housing.ui.ResultFilterState
import app.model.RoomEntity
import cards.ListCard

class RoomsListItems(
    private val list: List<RoomEntity>,
    private val filterState: ResultFilterState,
    private val onRoomClick: (Long) -> Unit,
    private val onLocationClick: (String, String) -> Unit,
    private val onFavoriteClick: (Long) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index must lie within list, or the lookup throws.
        val item = list[p2]
        // A new RoomRowContent is built on every composition, and the three leading ListCard
        // arguments are passed as null.
        ListCard(
            null,
            null,
            null,
            content = RoomRowContent(
                item,
                filterState,
                onRoomClick,
                onLocationClick,
                onFavoriteClick
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
