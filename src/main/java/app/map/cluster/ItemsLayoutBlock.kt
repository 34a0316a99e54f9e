/*
 * Measures and places one child, centered horizontally and set a third of the way down the free
 * vertical space.
 */
package app.map.cluster

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ItemsLayoutBlock(
    private val constraints: Constraints,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {


    override fun invoke(scope: Placeable.PlacementScope) {
        // Throws IllegalArgumentException unless exactly one child is present.
        require(measurables.size == 1)
        measurables.map {
            it.measure(constraints)
        }.apply {
            with(scope) {
                first().apply {
                    // For example, with maxHeight 900 and a child 300 tall, y = (900 - 300) / 3 =
                    // 200.
                    placeRelative(
                        x = (constraints.maxWidth - width) / 2,
                        y = (constraints.maxHeight - height) / 3, // a third of the free height above the content
                        zIndex = 0f
                    )
                }
            }
        }
    }
}
