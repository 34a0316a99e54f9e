/*
 * Builds lazy-grid content with one cell per section item, each drawn by the content
 * ItemRowContent returns.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.model.pdp.PdpSection

fun GridItemsBuilder(
    section: PdpSection,
    minCellWidth: Float
): LazyGridScope.() -> Unit {
    return {
        // Throws if the section has no item list.
        val items = section.items!!
        val size = items.size
        items(size) {
            ItemRowContent(items, minCellWidth)(this, it)
        }
    }
}
