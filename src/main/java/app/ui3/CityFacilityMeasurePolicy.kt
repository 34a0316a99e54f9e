/*
 * Measure policy that hands both sizing and placement of every child to a helper object. Within
 * each pass, the same map is passed to both of the helper's calls.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import m1.m_2
import m1.u_2

class CityFacilityMeasurePolicy(private val widthState: MutableState<Any?>,private val measureHelper: u_2, private val layoutState: m_2,private val placementState: MutableState<Any?>) : MeasurePolicy {


    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) : MeasureResult{
        // A fresh map is made for each pass, and this one instance goes to both helper calls, so
        // the placement step sees whatever the measuring step left in it.
        val boxIds = mutableMapOf<Any,Any>()
        // Reading the states subscribes this measure pass to their changes
        widthState.value
        val layoutSize = measureHelper.e(constraints,layoutDirection,layoutState,measurables, boxIds)
        placementState.value

        // The size returned by the first helper call sets this layout's bounds before the children
        // are placed.
        return layout(layoutSize.width,layoutSize.height){
            measureHelper.d(this,measurables, boxIds)
        }
    }

}
