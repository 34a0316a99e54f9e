/*
 * Renders the tab at the given index of the list through renderTabItem with the callback.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import app.model2.TopSection

@Composable
fun LazyRowItemContent(nestedScrollConnection: List<TopSection>, proxActiveFood: (TopSection) -> Unit, index: Int) {
    renderTabItem(
        proxActiveFood,
        nestedScrollConnection[index]
    )
}
