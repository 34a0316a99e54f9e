/*
 * Supplies the LazyColumn content: one entry per RoomItem, keyed by ItemKeyFunction, with a null
 * content type and its row drawn by ItemContent. Each lambda reads items at the index the list
 * passes in.
 */
package app.factory2

import androidx.compose.foundation.lazy.LazyListScope

class ListContentBuilder(
    private val items: List<RoomItem>,
    private val onRoomClick: (electricityId: String, title: String) -> Unit,
    private val title: String,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val size = items.size
        scope.items(
            count = size,
            key = { index: Int -> ItemKeyFunction.invoke(items[index]) },
            contentType = { index: Int ->
                NullContentTypeFunction.invoke(
                    items[index],
                )
            },
            itemContent = { index: Int -> ItemContent(items, onRoomClick, title, index) },
        )
    }
}
