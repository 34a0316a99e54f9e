/*
 * Measures children through the measurer's e call and places them in the layout block through its
 * d call, handing one fresh placeTask map to both calls in each pass.
 */
package jalvora

import Y.o0_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import m1.m_2
import m1.u_2

class AmenitiesMeasurePolicy(private val roomAreasState: o0_2<*>,
    private val measurer: u_2,
    private val layoutConfig: m_2,
    private val attributesState: o0_2<*>) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeTask: MutableMap<Placeable, Placeable.PlacementScope.() -> Unit> = mutableMapOf<Placeable, Placeable.PlacementScope.() -> Unit>()
        // Reading the states makes this measure pass observe their changes
        roomAreasState.value
        val size = measurer.e(
            constraints, layoutDirection, layoutConfig, measurables,
            placeTask
        )
        attributesState.value
        // The Long packs width in its high 32 bits and height in its low 32 bits; for example
        // (300L shl 32) or 200L gives a 300 by 200 layout.
        return layout((size shr 32).toInt(), (0xFFFFFFFFL and size).toInt(),
            emptyMap()) { measurer.d(this, measurables, placeTask) }
    }

}
