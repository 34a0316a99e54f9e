/*
 * Lays out room detail items one after another, each wrapped with vertical spacing, an expandable
 * entry and a full-width divider.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomDetailItem

@Composable
fun ItemList(modifier: Modifier, items: List<RoomDetailItem>) {
        // The caller's modifier, padded 6dp on each side, goes on every item's Column rather than
        // on one wrapper. An empty list emits nothing.
        items.forEach { item ->
                Column(modifier = modifier.padding(horizontal = 6.dp))
                {
                    Spacer(Modifier.height(8.dp))
                    ExpandableItemList(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        item = item
                    )
                    Spacer(Modifier.height(8.dp))
                    // Drawn after every item, including the last, so the list always ends with a
                    // divider.
                    Divider(Modifier.fillMaxWidth())
                }
    }
}
