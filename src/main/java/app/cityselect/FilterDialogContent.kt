/*
 * Passes the filter state and the three Boolean change callbacks for rating, instant and discount
 * straight to featureSwitches, adding no logic.
 */
package app.cityselect

import androidx.compose.runtime.Composable

@Composable
fun FilterDialogContent(
    state: SearchFilterState,
    onRatingChange: (Boolean) -> Unit,
    onInstantChange: (Boolean) -> Unit,
    onDiscountChange: (Boolean) -> Unit,
) {
    featureSwitches(
        state = state,
        onRatingChange = onRatingChange,
        onInstantChange = onInstantChange,
        onDiscountChange = onDiscountChange,
    )
}
