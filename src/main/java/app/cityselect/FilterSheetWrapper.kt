/*
 * Puts two full-width buttons into OtgBottomAppBar through PairAction: the primary one calls
 * onApply and the secondary one calls onReset, each labelled by its own composable.
 */
package app.cityselect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.OtgPrimaryButton
import app.theme.OtgSecondaryButton
import app.ui2.OtgBottomAppBar
import app.ui2.PairAction

// ── Bottom bar with the filterPositive/filterNegative buttons ──

@Composable
internal fun FilterSheetWrapper(
    onApply: () -> Unit,
    onReset: () -> Unit,
) {
    OtgBottomAppBar {
        // The first lambda holds the primary apply button and the second holds the reset button.
        PairAction(
            {
                OtgPrimaryButton(onApply, Modifier.fillMaxWidth()) {
                    ApplyButtonLabel()
                }
            },
            {
                OtgSecondaryButton(onReset, Modifier.fillMaxWidth()) {
                    ResetButtonLabel()
                }
            },
        )
    }
}
