/*
 * Measures children through a constraint set and reports the size it returns, then hands placement
 * to a placer that reuses the same children and the alignment-line map filled during measurement.
 */
package location.information

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class LocationMeasurePolicy(
    private val layoutState: MutableState<Boolean>,
    private val constraintSet: m1.u_2,
    private val constraintMeasurer: m1.m_2,
    private val measureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val linkedHashMap = LinkedHashMap<AlignmentLine, Int>()
        // Reading the state registers it with this measure pass, so a change to it triggers
        // remeasurement.
        layoutState.value
        val layoutDirection = this.layoutDirection
        val target = constraintMeasurer
        val size = constraintSet.e(constraints, layoutDirection, target, measurables, linkedHashMap)
        // Read after measuring, so changes to this state likewise trigger remeasurement.
        measureState.value
        val placer = LayoutPlacer(constraintSet, measurables, linkedHashMap)
        // The collected alignment lines go only to the placer and are not exposed to the parent.
        val empty = emptyMap<AlignmentLine, Int>()
        return layout(size.width, size.height, empty, placer)
    }

    /**
     * Runs at placement time, after measurement has filled the shared map.
     */
    class LayoutPlacer(
        private val constraintSet: m1.u_2,
        private val measurables: List<Measurable>,
        private val alignmentLines: LinkedHashMap<AlignmentLine, Int>
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            val placementScope = scope
            val map = alignmentLines
            constraintSet.d(placementScope, measurables, map)
        }
    }
}
