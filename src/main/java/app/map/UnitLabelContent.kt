/*
 * Shows a unit label after a value, with a 4 dp gap before it and the theme's small body text
 * style.
 */
package app.map

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults

@Composable
internal fun UnitLabelContent(unit: String) {
    Row {
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
        Text(unit, style = ThemeDefaults.LocalTypography.current.bodySm)
    }
}
