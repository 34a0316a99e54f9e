/*
 * Item content for a lazy list. It shows the room at the given index as a full-width PageItem.
 * When that room is clicked, its id is forwarded as a Long to onSelect.
 */
package app.booking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bradador.model.RoomType
import app.roomtype.select.ForwardLongToViewModel

private class ItemRowContent(
    private val items: List<RoomType>,
    private val itemId: Long,
    private val selected: Boolean,
    private val onSelect: ForwardLongToViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid position in items, or the lookup throws. The same itemId and
        // selected flag go to every row built from this instance.
        PageItem(
            modifier = Modifier.fillMaxWidth(),
            room = items[index],
            selectedId = itemId,
            selected = selected,
            onRoomClick = { p0 -> onSelect(p0.id) }
        )
    }
}
