/*
 * Captures a modifier, a string paired with a RoomTime list, and a count; invoking it in
 * composition calls PageItems with all three in that order.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.RoomTime
import kotlinx.collections.immutable.ImmutableList as BookingList

private class SectionContentLambda(
    private val modifier: Modifier,
    private val sections: Pair<String, BookingList<RoomTime>>,
    private val count: Int
) {
    @Composable
    operator fun invoke() {
        PageItems(modifier, sections, count)
    }
}
