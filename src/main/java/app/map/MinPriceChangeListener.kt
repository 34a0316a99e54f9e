/*
 * Callback for text typed into the minimum price field. It stores the new text, then hands both
 * fields' states, the range callback and the filter item to applyRangeInput.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.filter.FilterItem.RangeSliderItem

class MinPriceChangeListener(
    val minValueState: MutableState<String>,
    val maxValueState: MutableState<String>,
    val onRangeChanged: (RangeSliderItem) -> Unit,
    val priceRangeFilterItem: RangeSliderItem
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Written first so applyRangeInput reads the new minimum.
        minValueState.value = newValue
        applyRangeInput(
            minValueState,
            maxValueState,
            onRangeChanged,
            priceRangeFilterItem
        )
    }
}
