/*
 * Shows the cities whose name contains the query inside an animated-visibility scope, and adds a
 * centred "no result" line when nothing matches.
 */
package app.cityselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.R
import app.filters.FilterItem
import app.theme.ThemeDefaults

@Composable
fun AnimatedVisibilityScope.CityResultsVisibility(
    cities: List<FilterItem>,
    query: String,
    onCityClick: (FilterItem) -> Unit
) {
    // Matching is a case-sensitive substring test on faName. An empty query keeps every city, so a
    // query of "" over 5 cities yields 5.
    val filtered = cities.filter { it.faName.contains(query) }
    // The message does not replace the list: the LazyColumn below is still emitted, with a height
    // of zero.
    if (filtered.isEmpty()) {
        Text(
            text = stringResource(id = R.string.no_result),
            modifier = Modifier
                .background(ThemeDefaults.LocalColors.current.background)
                .padding(vertical = 10.dp)
                .height(20.dp)
                .fillMaxWidth(),
            style = ThemeDefaults.LocalTypography.current.buttonMd,
            textAlign = TextAlign.Center
        )
    }
    // The height is fixed at 40 dp per match rather than measured from the content. For example, 3
    // matches give 120 dp, and 0 matches give 0 dp.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height((filtered.size * 40).dp)
    ) {
        CityListContent(filtered, onCityClick)
    }
}
