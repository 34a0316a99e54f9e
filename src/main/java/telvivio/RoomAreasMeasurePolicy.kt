/*
 * Measures and places children with a constraint layout measurer. Measuring fills a map of
 * placeables, and the placement step later reads that same map.
 */
package telvivio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

private class RoomAreasMeasurePolicy(
    private val items: MutableState<*>,
    private val result: Measurer,
    private val sink: ConstraintSetForInlineDsl,
    private val itemViews: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure. The same map instance is handed to the placement block, so it
        // must not be replaced between the two steps.
        val new = LinkedHashMap<Measurable, Placeable>()
        // Read so that a change of the content triggers a new measure pass
        items.value
        // Returns the size of the whole layout, with each child's placeable stored in the map.
        val size = result.performMeasure(
            constraints,
            layoutDirection,
            sink,
            measurables,
            new
        )
        // A state read done only so that changes to this value also lead to a new measure pass.
        itemViews.value
        val square = überflüssigerMost(
            result,
            measurables,
            new
        )

        // Reports the measured size with no alignment lines and defers placement to the block
        // built above.
        return layout(size.width, size.height, emptyMap(), square)
    }

    private class überflüssigerMost(
        private val density: Measurer,
        private val j2: List<Measurable>,
        private val l: MutableMap<Measurable, Placeable>
    ) : (Placeable.PlacementScope) -> Unit {
        /**
         * Runs with the measurer as receiver, so performLayout places each child with the
         * placeable stored for it during measure.
         */
        override fun invoke(scope: Placeable.PlacementScope) {
            with(density) {
                scope.performLayout(
                    j2,
                    l
                )
            }
        }
    }
}
