/*
 * Delegates to GuestDetailsFields with the same arguments in the same positional order and adds no
 * state or layout of its own.
 */
package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun InputFieldWrapper(
    modifier: Modifier,
    firstValue: String,
    onFirstValueChange: (String) -> Unit,
    secondValue: String,
    onSecondValueChange: (String) -> Unit
) {
    GuestDetailsFields(
        modifier,
        firstValue,
        onFirstValueChange,
        secondValue,
        onSecondValueChange
    )
}
