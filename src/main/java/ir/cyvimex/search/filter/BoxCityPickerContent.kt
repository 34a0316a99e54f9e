/*
 * Shows the box city picker's title over a scrolling list of the view model's cities, a radio
 * button and the city's name per row. Tapping the row or its button calls pickCity, and which row
 * is marked follows the view model's state.
 */
package ir.cyvimex.search.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import lp.BoxCityPickerViewModel

/** Written (it stands nowhere): the box city picker sheet's body: the box's cities, a row a city; a row's tap picks it. */
@Composable
internal fun BoxCityPickerContent(viewModel: BoxCityPickerViewModel) {
    // Collecting the state flow here recomposes the body on each emission, which is how a pick
    // moves the radio mark.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(stringResource(R.string.filter_city), Modifier.padding(16.dp))
        LazyColumn {
            items(state.cities) { city ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.pickCity(city) }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The mark uses == between the row's city and the picked one, so it depends on
                    // how the city type defines equality.
                    RadioButton(selected = city == state.picked, onClick = { viewModel.pickCity(city) })
                    // A city with no name shows an empty label instead of failing.
                    Text(city.name.orEmpty())
                }
            }
        }
    }
}
