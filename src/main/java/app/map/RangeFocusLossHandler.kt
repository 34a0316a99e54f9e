/*
 * Focus callback that changes only minText once editing ends; it reads maxText and the selected
 * range but never writes them.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.filter.FilterItem

class RangeFocusLossHandler(
    private val state: FilterItem.RangeSliderItem,
    private val minText: MutableState<String>,
    private val maxText: MutableState<String>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Once focus is lost, keep the minimum text between the range start and the maximum text.
        if (!focusState.isFocused) {
            // Here max holds the parsed minText and min holds the parsed maxText; text that does
            // not parse, such as an empty field, counts as 0.
            val max = minText.value.toFloatOrNull() ?: 0f
            val min = maxText.value.toFloatOrNull() ?: 0f
            // With start 10, "5" becomes "10"; with start 0, a minimum of "80" against a maximum
            // of "50" becomes "50".
            when {
                max < state.selectedValue.start -> minText.value =
                    state.selectedValue.start.toLong().toString()
                max > min -> minText.value = min.toLong().toString()
            }
        }
    }
}
