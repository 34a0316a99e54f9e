/*
 * Lists the view model's countries through the shared picker list under the result key
 * CountrySelected, wrapping a tapped country in a selection result.
 */
package ir.cyvimex.bradador.v3.address.countrypicker

import addressstep.CountrySelectionResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import country.CountryPickerViewModel
import ir.cyvimex.bradador.v3.address.PickerList

/** Written (it stands nowhere): the country picker's page. */
@Composable
fun CountryPickerScreen(viewModel: CountryPickerViewModel) {
    // The list redraws whenever the country flow emits.
    val countries by viewModel.countries.collectAsState()
    PickerList(countries, { it.name }, "CountrySelected") { CountrySelectionResult(it) }
}
