/*
 * Draws the heading row at the top of the search results: the page title, and under it a count
 * line that appears only once at least one room has been found.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography

/** The results' heading: the page title and, once rooms are counted, how many were found. */
@Composable
fun LazyItemScope.SearchResultItemContent(state: SearchState) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(state.pageTitle, style = LocalTypography.current.bodyLg, color = LocalAppColors.current.textPrimary)
        // A count of zero or below hides the line. For a count of 12, the string resource is
        // filled with 12 as its argument.
        if (state.roomCount > 0) {
            Text(
                stringResource(R.string.search_result_room_count, state.roomCount),
                style = LocalTypography.current.bodySm,
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}
