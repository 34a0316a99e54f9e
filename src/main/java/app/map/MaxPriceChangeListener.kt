/*
 * Callback for text typed into the maximum price field. It stores the new text, then hands both
 * fields' states, the range callback and the filter item to applyRangeInput.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.filter.FilterItem.RangeSliderItem

class MaxPriceChangeListener(
    val maxValueState: MutableState<String>,
    val minValueState: MutableState<String>,
    val onRangeChanged: (RangeSliderItem) -> Unit,
    val priceRangeFilterItem: RangeSliderItem
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Written first so applyRangeInput reads the new maximum.
        maxValueState.value = newValue
        applyRangeInput(
            minValueState,
            maxValueState,
            onRangeChanged,
            priceRangeFilterItem
        )
    }
}
