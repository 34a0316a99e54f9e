/*
 * Measures and places a layout by handing its constraints, layout direction, measurables and one
 * alignment-line map to childMeasurer. The same map instance is passed to both childMeasurer
 * calls, once while measuring and once while placing. The measured size comes back packed into a
 * single Long.
 */
package torlatix

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import m1.m_2

class AlignmentLineMeasurePolicy(
    private val sizeState: MutableState<*>,
    private val childMeasurer: Measurer,
    private val measureScope: m_2,
    private val heightState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val map = mutableMapOf<AlignmentLine, Int>()
        // State values are read but not used
        sizeState.value
        val size = childMeasurer.e(
            constraints,
            this.layoutDirection,
            measureScope,
            measurables,
            map
        )
        heightState.value
        // The upper 32 bits are the width and the lower 32 bits are the height. For example, (300
        // shl 32) or 120 gives a 300 by 120 layout. No alignment lines are reported to the parent.
        return layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), emptyMap()) {
            childMeasurer.d(this, measurables, map)
        }
    }

}
