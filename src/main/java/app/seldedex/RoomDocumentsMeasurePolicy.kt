package app.seldedex

import androidx.compose.runtime.State
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Both states are read only to subscribe measurement to them; their values are not used.
 */
class RoomDocumentsMeasurePolicy(
    private val minWidthState: State<*>,
    private val boxMeasurer: m1.u_2,
    private val alignment: m1.m_2,
    private val minHeightState: State<*>,
    
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        // A fresh map per pass, and the same instance goes to both calls, so nothing carries over
        // between passes.
        val set= mutableMapOf<AlignmentLine, Int>()
        // Read only so that a change of this state triggers a new measurement.
        minWidthState.value
        val size= boxMeasurer.e(constraints, layoutDirection, alignment, measurables, set)
        // Read only so that a change of this state triggers a new measurement.
        minHeightState.value
        return layout(size.width, size.height) {
            boxMeasurer.d(this, measurables, set)
        }
    }
}
