/*
 * Renders the localized clear-search-query label as caption-style text in the theme's secondary
 * text colour. It has no click handling of its own.
 */
package search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
internal fun ClearIconContent() {
    Text(
        stringResource(ir.cyvimex.app.R.string.clear_search_query),
        color = LocalAppColors.current.textSecondary,
        style = LocalTypography.current.captionNr
    )
}
