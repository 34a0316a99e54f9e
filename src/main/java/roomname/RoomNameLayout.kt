/*
 * Measure policy that passes the measuring and placing of its children to rowMeasurer. A measure
 * pass sends the constraints, layout direction, measureCache, the measurables and an empty map to
 * rowMeasurer.e, then lays out at the width and height it returns. The placement block later hands
 * the same map to rowMeasurer.d, so anything e writes into it is available during placement. Both
 * state holders are read only so that changes to them trigger remeasurement.
 */
package roomname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class RoomNameLayout(
    val scrollStateHolder: MutableState<Unit>,
    val rowMeasurer: m1.u_2,
    val measureCache: m1.m_2,
    val layoutStateHolder: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map for each pass, shared between the measure call and the placement block
        // below.
        val indexMapping = mutableMapOf<Measurable, Placeable>()

        scrollStateHolder.value // read so that changes to it trigger remeasurement

        val (width, height) = rowMeasurer.e(
            constraints,
            layoutDirection,
            measureCache,
            measurables,
            indexMapping
        )

        layoutStateHolder.value // read so that changes to it trigger remeasurement

        // The placement block runs later, in the placement phase, and captures indexMapping from
        // this pass.
        return layout(width, height) {
            rowMeasurer.d(
                this,
                measurables,
                indexMapping
            )
        }
    }
}
