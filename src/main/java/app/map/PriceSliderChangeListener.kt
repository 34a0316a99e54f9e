/*
 * Turns a slider drag into new text for both price fields and a new selected range for the filter.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.filter.FilterItem.RangeSliderItem

class PriceSliderChangeListener(
    val minState: MutableState<String>,
    val maxState: MutableState<String>,
    val onRangeChanged: (RangeSliderItem) -> Unit,
    val priceRangeFilterItem: RangeSliderItem
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(it: ClosedFloatingPointRange<Float>) {
        // These are the bounds of the allowed range, used as clamps below.
        val start = priceRangeFilterItem.valueRange.start.toFloat()
        val end = priceRangeFilterItem.valueRange.endInclusive.toFloat()
        // Round down to steps of 100000, then keep within the allowed range
        val min = ((it.start / 100000f).toLong() * 100000).toFloat().coerceAtLeast(start)
        val max = ((it.endInclusive / 100000f).toLong() * 100000).toFloat().coerceAtMost(end)

        // Rounding min up to the range start, or max down to the range end, can leave min above
        // max. In that case the drag is ignored and no state changes.
        if (min > max) return

        minState.value = min.toLong().toString()
        maxState.value = max.toLong().toString()
        onRangeChanged.invoke(
            priceRangeFilterItem.withSelectedValue(
                min..max
            )
        )
    }
}
