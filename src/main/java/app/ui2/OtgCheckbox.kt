/*
 * Shows a Material checkbox with a caller-supplied label in one vertically centred row. The caller
 * owns the checked state and receives each toggle through onCheckedChange; a null callback leaves
 * the box with no click handler of its own.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalOtgColors

/**
 * The app's checkbox: a Material checkbox in the theme's primary colour, with its label after it.
 */
@Composable
fun OtgCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(checkedColor = LocalOtgColors.current.primary),
    content: @Composable () -> Unit = {},
) {
    // The caller's modifier goes on the row, not the box, so any size or padding it sets covers
    // the box and the label together.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The colours default to the theme's primary for the checked box; every other state keeps
        // CheckboxDefaults' values.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled, colors = colors)
        content()
    }
}
