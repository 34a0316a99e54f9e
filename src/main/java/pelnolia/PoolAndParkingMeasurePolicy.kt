/*
 * Measures the constraint layout's children by running the Measurer over the inline constraint set
 * and sizing the layout to the solver's result. Placement asks the same measurer to lay the
 * children out, so it depends on the results stored by the measure step. The suppressed visibility
 * warnings give access to internal constraint-layout types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelnolia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

internal class PoolAndParkingMeasurePolicy(
    private val poolState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintsState: ConstraintSetForInlineDsl,
    private val parkingState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The Measurer keeps the placeables that performMeasure measures, for performLayout;
        // this map stays empty.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading this state inside measure subscribes the pass to it, so a write to it forces a
        // remeasure.
        poolState.value
        var posted = measurer.performMeasure(constraints, layoutDirection, constraintsState, measurables, Optimizer.OPTIMIZATION_STANDARD)
        // The same read subscription applies to the parking flag, so toggling it also triggers a
        // remeasure.
        parkingState.value

        return layout(
            width = posted.width,
            height = posted.height,
            alignmentLines = emptyMap(),
            placementBlock = { with(measurer) { performLayout(measurables) } }
        )
    }
}
