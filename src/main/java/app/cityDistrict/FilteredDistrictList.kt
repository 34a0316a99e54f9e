/*
 * Filters the districts by the search query and shows the matches in a lazy column, with a centred
 * message above it when nothing matches.
 */
package app.cityDistrict

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.theme.LocalAppColors
import app.theme.LocalTypography

// District list filtered by the search query, with an empty-result message
@Composable
fun AnimatedVisibilityScope.FilteredDistrictList(items: List<FilterItem>, query: String, onSelect: (FilterItem) -> Unit) {
    // This is a case-sensitive substring match on faName, so a query typed in a different letter
    // case finds nothing.
    val filtered = items.filter { it.faName.contains(query) }
    // The message uses the same background, padding, height and style as a DistrictItemList row.
    if (filtered.isEmpty()) {
        Text(
            text = stringResource(2131888165),
            modifier = Modifier
                .background(LocalAppColors.current.backgroundColor, RectangleShape)
                .padding(vertical = 10.dp)
                .height(20.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.buttonMd
        )
    }
    // The height is fixed at 40dp per match, so 5 matches give 200dp; with no matches it is 0dp
    // and only the message is visible.
    LazyColumn(modifier = Modifier.fillMaxWidth().height((filtered.size * 40).dp), content = { DistrictLazyList(filtered, onSelect) })
}
