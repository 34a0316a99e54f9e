/*
 * Holds a list of filter items, their selected keys and a click callback, and draws them all
 * through tagsSection when invoked.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.model.RawSearchFilterEntity.FilterGroup

internal class ItemListContent(
    private val items: List<FilterGroup.FilterItem>,
    private val selectedKeys: Set<String>,
    private val onClick: (String) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        tagsSection(items, selectedKeys, onClick)
    }
}
