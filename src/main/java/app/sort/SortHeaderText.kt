/*
 * Shows the localized sort string in the theme's bodyMd style, reading typography from the
 * composition local.
 */
package app.sort

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.LocalTypography

@Composable
fun SortHeaderText() {
    val typography = LocalTypography.current
    Text(
        stringResource(R.string.sort),
        style = typography.bodyMd
    )
}
