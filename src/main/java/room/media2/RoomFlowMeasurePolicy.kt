@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room.media2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

/**
 * Measure policy of the inlined ConstraintLayout on the room media screen.
 */
internal class RoomFlowMeasurePolicy(
    val slotsPerItem: MutableState<Unit>,
    val placementHelper: Measurer,
    val measureParams: ConstraintSetForInlineDsl,
    val maxCurrentLineSpacing: MutableState<Boolean>
) : MeasurePolicy {
    /**
     * Measuring goes through the shared Measurer. It fills the placeables map that the placement
     * block reads back.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The Measurer keeps the placeables that performMeasure measures, for performLayout;
        // this map stays empty.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading these states makes the layout re-measure when the content or its helpers change
        slotsPerItem.value
        val slots = placementHelper.performMeasure(constraints, layoutDirection, measureParams, measurables, Optimizer.OPTIMIZATION_STANDARD)
        // Reading this after measuring still makes the measurement depend on the flag, so toggling
        // it remeasures.
        maxCurrentLineSpacing.value
        // The size comes from the measured slots, and no alignment lines are reported.
        return layout(slots.width, slots.height, emptyMap()) {
            with(placementHelper) { performLayout(measurables) }
        }
    }
}
