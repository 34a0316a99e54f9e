/*
 * Sizes the empty-state overlay. With no children it takes no space; otherwise it fills the
 * maximum constraints and hands placement to ItemsLayoutBlock.
 */
package app.map.cluster

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object RoomsLayoutPolicy :
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return if (measurables.isEmpty()) {
            // This case occurs when the overlay content emits nothing, for example when the rooms
            // state is Idle.
            layout(0, 0, placementBlock = EmptyLayoutBlock)
        } else {
            val width = constraints.maxWidth
            val height = constraints.maxHeight

            layout(width, height, placementBlock = ItemsLayoutBlock(constraints, measurables))
        }
    }
}
