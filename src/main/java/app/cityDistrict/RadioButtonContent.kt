/*
 * Shows a district's faName in the body text style as the label inside the caller's radio button
 * row.
 */
package app.cityDistrict

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.filters.FilterItem
import app.theme.LocalTypography

// Radio button label showing the district faName
@Composable
fun RowScope.RadioButtonContent(item: FilterItem) {
    Text(text = item.faName, style = LocalTypography.current.bodyMd)
}
