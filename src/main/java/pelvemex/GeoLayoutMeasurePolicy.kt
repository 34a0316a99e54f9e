package pelvemex

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Delegates sizing and placement to placementState, passing one map from the measure pass to the
 * placement pass.
 */
internal class GeoLayoutMeasurePolicy(
    private val state: MutableState<*>,
    private val placementState: m1.u_2,
    private val measurePolicy: m1.m_2,
    private val stateOwner: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map each measure pass, given to both e and the placement lambda, so placement sees
        // what this pass left in it.
        val tempMap = mutableMapOf<Any, Any>()
        state.value // Read state for invalidation
        // Packed size: width in the high 32 bits, height in the low 32 bits
        val constrainedSize =
            placementState.e(constraints, layoutDirection, measurePolicy, measurables, tempMap)

        stateOwner.value // Read state for invalidation

        // Example: a packed value of (100 shl 32) or 200 gives width 100 and height 200. No
        // alignment lines are reported.
        return layout(
            (constrainedSize shr 32).toInt(),
            (constrainedSize and 0xffffffffL).toInt(),
            emptyMap(),
            PlacementLambda(placementState, measurables, tempMap)
        )
    }

    private class PlacementLambda(
        private val placementState: m1.u_2,
        private val measurables: List<Measurable>,
        private val map: MutableMap<Any, Any>
    ) : (Placeable.PlacementScope) -> Unit {
        /**
         * Runs in the placement pass with the same measurables and map that measure received.
         */
        override fun invoke(scope: Placeable.PlacementScope) {
            placementState.d(scope, measurables, map)
        }
    }
}
