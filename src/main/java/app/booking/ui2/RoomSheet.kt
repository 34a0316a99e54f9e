/*
 * Renders a list of links: a top bar whose only content is a close button calling onDismiss, then
 * a lazy column with one section per category. Each section's links are drawn by EntryItemContent,
 * and a tapped entry's link string goes to onItemClick.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.TitledTopBar
import home.screen.HomeScreenItemEntity

@Composable
fun RoomSheet(
    list: List<HomeScreenItemEntity.LinkEntity>,
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitledTopBar(
            modifier = Modifier
                .fillMaxWidth(),
            title = {},
            actions = {
                IconButton(onClick = { onDismiss() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        )
        // Links are shown in sections, one per category
        list.groupBy {
            // Links without a category share the empty-string key; groupBy keeps first-seen key
            // order, so categories A, null, A give section A with two links, then one unnamed
            // section.
            it.categoryTitle ?: ""
        }.let { group ->
            LazyColumn {
                items(
                    group.entries.toList()
                ) {
                    // A null link is passed on as an empty string.
                    EntryItemContent(
                        entries = it.value,
                        onEntryClick = { item -> onItemClick(item.link ?: "") },
                    )
                }
            }

        }
    }
}
