/*
 * Wraps one fixed set of AmenityCounter arguments in an object that can be called as a
 * parameterless composable. It can then be stored or passed wherever a `@Composable () -> Unit` is
 * expected.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AmenityCounterComposableLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String?,
    private val isEnabled: Boolean,
    private val amenityCounterTitle: String,
    private val quantity: Int,
    private val maxQuantity: Int?,
    private val textInputLabel: String,
    private val textInputValue: String,
    private val supportingText: String?,
    private val textInputOnValueChange: (String) -> Unit,
    private val onQuantityChange: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match AmenityCounter's parameter
        // list. Several adjacent Strings would still compile if swapped.
        AmenityCounter(
            modifier,
            title,
            subtitle,
            isEnabled,
            amenityCounterTitle,
            quantity,
            maxQuantity,
            textInputLabel,
            textInputValue,
            supportingText,
            textInputOnValueChange,
            onQuantityChange,
        )
    }
}
