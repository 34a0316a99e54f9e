package app.booking.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import home.screen.LinkEntity

/** Content rendered for one entry of the lazy row. */
internal fun LazyItemContent(
    items: List<LinkEntity>,
    selected: Boolean,
    onItemClick: (LinkEntity) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val value = items[index]
    ItemListRow(value, selected, onItemClick)
}
