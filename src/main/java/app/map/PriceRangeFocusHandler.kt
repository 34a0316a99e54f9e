/*
 * Runs on focus changes of the price inputs. It acts only when focus is lost, and then it may
 * rewrite only the minimum text.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.filter.FilterItem.RangeSliderItem

class PriceRangeFocusHandler(
    val rangeItem: RangeSliderItem,
    val minValueState: MutableState<String>,
    val maxValueState: MutableState<String>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) return
        // Text that cannot be parsed counts as 0.
        val min = minValueState.value.toFloatOrNull() ?: 0f
        val max = maxValueState.value.toFloatOrNull() ?: 0f
        // This clamps against the item's current selection, not its full allowed range.
        if (min > rangeItem.selectedValue.endInclusive) {
            minValueState.value = rangeItem.selectedValue.endInclusive.toLong().toString()
        }
        // Runs after the first check, so this result wins. For example, min "900" with max "500"
        // becomes "500". If max is empty, min becomes "0".
        if (min > max) {
            minValueState.value = max.toLong().toString()
        }
    }

}
