/*
 * Measures and places a box's children by handing both steps to a ChildMeasurer, with one map
 * shared between the measure and layout passes. The intrinsic size queries go to LayoutHelpers
 * together with this policy. The measure method unpacks the width and height that performMeasure
 * returns in one long. The layout block then runs performLayout on the same children and map.
 */
package app.ui2

import constraint.ChildMeasurer
import constraint.Measurer
import layout.BoxMeasurePolicy
import layout.IntrinsicMeasureScope
import layout.LayoutHelpers
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import runtime.MutableState

class MenuMeasurePolicy(
    val headerState: MutableState<Any>,
    val childMeasurer: ChildMeasurer,
    val measurer: Measurer,
    val footerState: MutableState<Any>
) : BoxMeasurePolicy {

    override fun maxIntrinsicHeight(m: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int): Int {
        return LayoutHelpers.maxIntrinsicHeight(this, m, measurables, width)
    }

    override fun maxIntrinsicWidth(m: IntrinsicMeasureScope, measurables: List<Measurable>, height: Int): Int {
        return LayoutHelpers.maxIntrinsicWidth(this, m, measurables, height)
    }

    override fun minIntrinsicHeight(m: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int): Int {
        return LayoutHelpers.minIntrinsicHeight(this, m, measurables, width)
    }

    override fun minIntrinsicWidth(m: IntrinsicMeasureScope, measurables: List<Measurable>, height: Int): Int {
        return LayoutHelpers.minIntrinsicWidth(this, m, measurables, height)
    }

    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // The same map is passed to performMeasure and later to performLayout, so both calls work
        // on one shared instance.
        val placeables = LinkedHashMap<Any, Any>()
        // This value is read and discarded; footerState is read the same way after measuring.
        headerState.value

        val layoutDirection = measureScope.layoutDirection
        val scaledDensityMeasurer = measurer

        val packedResult = childMeasurer.performMeasure(
            constraints,
            layoutDirection,
            scaledDensityMeasurer,
            measurables,
            placeables
        )
        // Width is packed in the high 32 bits, height in the low 32 bits
        val width = (packedResult shr 32).toInt()
        // For example, 0x00000140000000C8 gives width 320 and height 200.
        val height = (packedResult and 0xFFFFFFFFL).toInt()

        footerState.value

        // No alignment lines are reported, and placement is left to performLayout with the same
        // measurables and map.
        return measureScope.layout(width, height, emptyMap()) {
            childMeasurer.performLayout(this, measurables, placeables)
        }
    }
}
