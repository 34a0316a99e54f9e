/*
 * Holds a modifier and a string paired with a RoomTime list; invoking it in composition calls
 * PagedContent with both values.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.RoomTime
import kotlinx.collections.immutable.ImmutableList as BookingList

private class GridScreenLambda(
    private val modifier: Modifier,
    private val sections: Pair<String, BookingList<RoomTime>>
) {
    @Composable
    operator fun invoke() {
        PagedContent(modifier, sections)
    }
}
