/*
 * Fills a lazy grid with one cell per facility in a group, using only the pair's list and ignoring
 * its string label.
 */
package app.dictionary.ui

import app.model2.CityFacility
import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlin.Pair

class GridBuilder(private val groupedFacilities: Pair<String, List<CityFacility>>) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        val facilities = groupedFacilities.second
        lazyGridScope.items(
            count = facilities.size,
            key = null,
            contentType = { index -> EmptyLambda(facilities[index]) },
            itemContent = { index -> GridItemContent(facilities, index) }
        )
    }
}
