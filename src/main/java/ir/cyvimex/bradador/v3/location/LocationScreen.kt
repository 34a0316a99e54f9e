/*
 * Shows the location step: the chosen point as latitude, a comma and longitude, or a dash while no
 * point is set, and a save button wired to the view model.
 */
package ir.cyvimex.bradador.v3.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import locationstate.LocationViewModel

/** Written (it stands nowhere): the location step's page: the chosen point, and save. */
@Composable
fun LocationScreen(viewModel: LocationViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_location))
        // Prints the raw coordinates with default number formatting; for example, a point at 35.7
        // and 51.4 prints "35.7, 51.4".
        Text(state.geoPoint?.let { "${it.latitude}, ${it.longitude}" } ?: "-")
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}
