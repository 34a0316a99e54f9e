/*
 * Shows the address step from the view model's state and keeps no state of its own. The country,
 * province and city each print their name, or a dash while null. The province row, the city row
 * and the button pass taps straight to the view model's province, city and save handlers.
 */
package ir.cyvimex.bradador.v3.address

import addressstep.AddressViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * Written (it stands nowhere): the address step's page: the room's country, province (a tap opens
 * its picker) and city (likewise), and save.
 */
@Composable
fun AddressScreen(viewModel: AddressViewModel) {
    // Collecting the flow as Compose state redraws the page on each new state.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.editing_step_name_address))
        // The country row has no click handler, so it only shows the current value.
        Text("${stringResource(R.string.s31_f4_country)}: ${state.country?.name ?: "-"}")
        Text(
            "${stringResource(R.string.s31_f4_province)}: ${state.province?.name ?: "-"}",
            Modifier.fillMaxWidth().clickable(onClick = viewModel::onProvinceClick).padding(vertical = 12.dp),
        )
        Text(
            "${stringResource(R.string.s31_f4_city)}: ${state.city?.name ?: "-"}",
            Modifier.fillMaxWidth().clickable(onClick = viewModel::onCityClick).padding(vertical = 12.dp),
        )
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}
