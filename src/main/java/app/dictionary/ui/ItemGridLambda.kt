/*
 * Turns a grid cell index into a TitleCard for the matching RoomTime from the captured list.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.RoomTime

internal class ItemGridLambda(
    private val items: List<RoomTime>,
) {
    /**
     * index must be a valid position in items, or items[index] throws; every card is fixed at 62dp
     * tall.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {

        TitleCard(
            time = items[index],
            modifier = Modifier
                .height(62.dp),
        )
    }
}
