/*
 * Callback that stores a layout's measured width, in dp, in a shared MutableState so composables
 * reading it can react.
 */
package app.dictionary.ui

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class MeasuredWidthLambda(
    private val widthDp: MutableState<Int>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Converts the measured pixel width to dp.
        val density = Resources.getSystem().displayMetrics.density
        // Truncates toward zero: 301 px at density 2.0 gives 150.
        widthDp.value = (layoutCoordinates.size.width / density).toInt()
    }
}
