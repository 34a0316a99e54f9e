/*
 * Acts as the content lambda for a lazy list. Each call adds one RoomItemContent row per entity,
 * then a single TitleSubtitleLambda item placed after them.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.model.RoomEntity2

class SearchDialogLambda(
    val items: List<RoomEntity2>,
    val onSelect: (Long) -> Unit,
    val onDismiss: (Long) -> Unit,
    val title: String,
    val subtitle: String,
    val onTextChange: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { RoomItemContent(it, onSelect, onDismiss) }
        scope.item {
            TitleSubtitleLambda(title, subtitle, onTextChange)
        }
    }
}
