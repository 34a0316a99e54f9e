/*
 * Shows an option's faName in body-medium style as radio button content.
 */
package app.cityselect

import D.B0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.filters.FilterItem
import app.theme.ThemeDefaults.LocalTypography

@Composable
fun B0_2.RadioOptionContent(option: FilterItem) {
    Text(option.faName, style = LocalTypography.current.bodyMd)
}
