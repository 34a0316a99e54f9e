/*
 * Measures and places the children of a constraint layout by handing the work to a Measurer with a
 * fixed constraint set. Measuring fills a map from each child to its placeable. The placement
 * block later reads that map, so performMeasure must run before performLayout. Two mutable states
 * are read during measurement, so a change to either one re-runs the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class LayoutMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureRequester: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the states makes this measurement re-run when they change.
        contentTracker.value
        // The returned size is reported unchanged as this layout's own width and height.
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap)
        remeasureRequester.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
        ) {
            with(measurer) {
                performLayout(measurables, placeableMap)
            }
        }
    }
}
