@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package renmevex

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
 * Measures and places children through a ConstraintLayout Measurer. The two states are read only
 * to subscribe this policy to their changes.
 */
internal class HouseholdFacilitiesMeasurePolicy(
    private val roomAreasState: MutableState<Unit>,
    private val layoutHelper: Measurer,
    private val layoutCache: ConstraintSetForInlineDsl,
    private val contentState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The Measurer keeps the placeables that performMeasure measures, for performLayout;
        // this map stays empty.
        val hashMap = LinkedHashMap<Measurable, Placeable>()

        // Read so that a change of the content triggers a new measure pass
        roomAreasState.value

        // Measure the constraints
        val size = layoutHelper.performMeasure(constraints, layoutDirection, layoutCache, measurables, Optimizer.OPTIMIZATION_STANDARD)

        // Read so that a change of the helpers triggers a new measure pass
        contentState.value

        // Place the children based on the measured constraints
        return layout(
            width = size.width,
            height = size.height,
            emptyMap(),
            placementBlock = PlacementBlock(layoutHelper, measurables, hashMap)
        )
    }

    /**
     * Deferred until the placement phase. It must use the same Measurer and map as the measure
     * pass that built it.
     */
    private class PlacementBlock(
        private val layoutHelper: Measurer,
        private val measurables: List<Measurable>,
        private val map: LinkedHashMap<Measurable, Placeable>
    ) : (Placeable.PlacementScope) -> Unit {

        override fun invoke(scope: Placeable.PlacementScope) {
            with(layoutHelper) { scope.performLayout(measurables) }
        }
    }
}
