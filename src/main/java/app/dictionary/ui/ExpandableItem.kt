package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.pdp.RoomDetailItem

/**
 * One item of the page's promoted attributes (ItemList), written from its caller: the item's name
 * over the names of its own items, as ExpandableItemList draws a titled list (two columns, four
 * shown until "see all").
 */
@Composable
fun ExpandableItemList(modifier: Modifier, item: RoomDetailItem) {
    ExpandableItemList(
        modifier = modifier,
        section = Pair(item.name ?: item.title.orEmpty(), item.items.orEmpty().map { it.name ?: it.title.orEmpty() })
    )
}
