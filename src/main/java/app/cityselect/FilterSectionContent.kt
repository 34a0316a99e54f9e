/*
 * Forwards the min and max bounds plus the clear, submit and range-change callbacks to
 * priceRangeSection; the range callback receives two Price values.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.model.Price

@Composable
fun FilterSectionContent(
    minPrice: Int,
    maxPrice: Int,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    onPriceChange: (Price, Price) -> Unit,
) {
    priceRangeSection(
        min = minPrice,
        max = maxPrice,
        onClear = onClear,
        onSubmit = onSubmit,
        onPriceChange = onPriceChange,
    )
}
