package app.peldadex

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * A custom `MeasurePolicy` that measures and lays out the children of the screen's constraint layout.
 *
 * The children are measured and placed with [layoutPolicy] against the constraint set [order].
 * [roomAreas] is read before and [sizeState] after measuring, so that changes to either
 * invalidate the measurement.
 */
class RoomAreaMeasurePolicy(
    private val roomAreas: MutableState<Unit>,
    private val layoutPolicy: Measurer,
    private val order: ConstraintSetForInlineDsl,
    private val sizeState: MutableState<Boolean>
) : MeasurePolicy {
    /**
     * Measures the children with [layoutPolicy] and places them with the measured placeables.
     *
     * @param children The children to be measured and placed.
     * @param constraints The constraints from the parent layout.
     * @return The `MeasureResult` with the measured size and the placement of the children.
     */
    override fun MeasureScope.measure(
        children: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and read again by performLayout, so both calls must get this
        // same map.
        val measurer = LinkedHashMap<Measurable, Placeable>()
        // This read's value is unused, but removing it means roomAreas changes no longer trigger a
        // new measure.
        roomAreas.value
        val size = layoutPolicy.performMeasure(
            constraints,
            layoutDirection,
            order,
            children,
            measurer
        )
        // Read inside measure, so a change to sizeState remeasures this layout.
        sizeState.value
        // The layout takes the size performMeasure computed from the parent constraints.
        return layout(size.width, size.height) {
            layoutPolicy.performLayout(this, children, measurer)
        }
    }
}
