/*
 * Measure policy that hands measuring and placing to a ConstraintLayout Measurer, using a prebuilt
 * inline-DSL constraint set; the file-level suppression gives access to that internal API. Each
 * pass reads two states so that their changes invalidate measurement, then measures to get the
 * layout size. Children are placed through a lambda that calls performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelvemex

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

internal class GeoLayoutMeasurePolicy(
    private val state: MutableState<*>,
    private val placementState: Measurer,
    private val measurePolicy: ConstraintSetForInlineDsl,
    private val stateOwner: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map each measure pass, given to the placement lambda.
        val tempMap = mutableMapOf<Any, Any>()
        // Reading the value inside the measure block records a snapshot read, so writing to this
        // state triggers a new measure pass.
        state.value // Read state for invalidation
        // The size that the measure pass gives
        val constrainedSize =
            placementState.performMeasure(constraints, layoutDirection, measurePolicy, measurables, Optimizer.OPTIMIZATION_STANDARD)

        stateOwner.value // Read state for invalidation

        // No alignment lines are reported.
        return layout(
            constrainedSize.width,
            constrainedSize.height,
            emptyMap(),
            PlacementLambda(placementState, measurables, tempMap)
        )
    }

    /**
     * Runs in the placement step after measure has returned, so performLayout is called on the
     * measurables from the same pass that performMeasure just sized.
     */
    private class PlacementLambda(
        private val placementState: Measurer,
        private val measurables: List<Measurable>,
        private val map: MutableMap<Any, Any>
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(placementState) { scope.performLayout(measurables) }
        }
    }
}
