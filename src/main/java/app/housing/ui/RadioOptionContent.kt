/*
 * Renders a sorting option's title string inside a row, in bold when that option is the currently
 * selected sorting.
 */
package app.housing.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun RowScope.RadioOptionContent(
    titleRes: Int,
    selected: ResultFilterState.Sorting,
    selectedState: State<ResultFilterState.Sorting>
) {
    // Reading selectedState.value here makes the text recompose and switch between bold and
    // regular weight whenever the shared selection changes.
    Text(
        text = stringResource(titleRes),
        color = LocalAppColors.current.textPrimary(),
        style = if (selectedState.value == selected) LocalTypography.current.bodySm.copy(fontWeight = FontWeight.Bold) else LocalTypography.current.bodySm,
    )
}
