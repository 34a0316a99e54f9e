package search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
internal fun ClearIconContent() {
    // Label only, with secondary colour and caption style; any click handling belongs to the
    // caller.
    Text(
        stringResource(search.core.R.string.clear_search_query),
        color = LocalAppColors.current.secondaryContentColor(),
        style = LocalTypography.current.captionNr
    )
}
