/*
 * Wraps ToggleItem in a callable object that holds its arguments, forwarding them unchanged each
 * time it is invoked inside a composition.
 */
package app.booking.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PriceAmountContentUpdate(
    private val modifier: Modifier,
    private val baseAmount: Int,
    private val extraAmount: Int,
    private val showAction: Boolean,
    private val onChange: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        ToggleItem(modifier, baseAmount, extraAmount, showAction, onChange)
    }
}
