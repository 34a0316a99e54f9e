/*
 * Draws the grid cell at an index as an InfoTextRow built from that link.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import home.screen.HomeScreenItemEntity.LinkEntity

internal class ReviewGridItem(private val items: ArrayList<LinkEntity>) :
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items. A null title becomes an empty string, and the mobile
        // image URL is passed as the subtitle.
        val item = items[index]
        InfoTextRow(title = item.title.orEmpty(), subtitle = item.mobileImageUrl)
    }
}
