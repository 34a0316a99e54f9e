/*
 * Forwards its arguments to StepRows.StepRow unchanged, except changedFlags, which is accepted but
 * not passed on.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StepRowWrapper(
    modifier: Modifier,
    stepName: String,
    text: String,
    position: Int,
    expanded: Boolean,
    onClick: () -> Unit,
    changedFlags: Int
) {
    return StepRows.StepRow(modifier, stepName, text, position, expanded, onClick)
}
