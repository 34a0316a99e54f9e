package location.information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.itemmodels.ItemDataModel
import ir.cyvimex.new_room_registration.R

/*
 * The pieces that LocationInformationScreen draws and that stand nowhere else, written from its
 * calls: each takes what the screen hands it and no more.
 */

/** The step's top bar: back leaves the step. */
@Composable
internal fun LocationInfoToolbar(modifier: Modifier, onBackClick: () -> Unit, onLanguageClick: () -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.location_back))
        }
        Text(stringResource(R.string.screen_location_information), style = MaterialTheme.typography.titleMedium)
    }
}

/** A section title with the mark of a required section. */
@Composable
internal fun RoomLocationHeaderWithRequired(modifier: Modifier, title: String) {
    Text(text = "$title *", modifier = modifier, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}

/**
 * The place of the room: the picked country, province and city (a tap on one opens the lists),
 * the detailed address and the postal code, and the search of the address on the map.
 */
@Composable
internal fun SelectCountryProvinceCityContent(
    modifier: Modifier,
    title: String,
    subTitle: String,
    selectedCountryName: String,
    selectedProvinceName: String,
    selectedCityName: String,
    detailedAddress: String,
    postalCode: String,
    isSearchingLocation: Boolean,
    onCountryNameClick: () -> Unit,
    onProvinceNameClick: () -> Unit,
    onCityNameClick: () -> Unit,
    onDetailedAddressChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onSearchLocationClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subTitle, style = MaterialTheme.typography.bodySmall)
        PickedPlace(stringResource(R.string.select_country), selectedCountryName, onCountryNameClick)
        PickedPlace(stringResource(R.string.select_province), selectedProvinceName, onProvinceNameClick)
        PickedPlace(stringResource(R.string.select_city), selectedCityName, onCityNameClick)
        OutlinedTextField(
            value = detailedAddress,
            onValueChange = onDetailedAddressChange,
            label = { Text(stringResource(R.string.location_detailed_address)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = postalCode,
            onValueChange = onPostalCodeChange,
            label = { Text(stringResource(R.string.location_postal_code)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(R.string.location_search_on_map),
            color = if (isSearchingLocation) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.clickable(onClick = onSearchLocationClick).padding(vertical = 8.dp),
        )
    }
}

@Composable
private fun PickedPlace(label: String, name: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f))
        Text(name)
    }
}

/** The address searched on the map, when there is one. */
@Composable
internal fun SearchAddressMap(modifier: Modifier, searchText: String?) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Place, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(searchText.orEmpty())
    }
}

/** The screen hands it nothing to show: it keeps the space that the screen's chain gives it, between the map and the switch. */
@Composable
internal fun SearchLandLord(modifier: Modifier) {
    Box(modifier = modifier)
}

/** A labelled switch showing [isSwitched]; the screen gives it no change to make. */
@Composable
internal fun SwitchModernLike(modifier: Modifier, isSwitched: Boolean, switchLabel: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(switchLabel, modifier = Modifier.weight(1f))
        Switch(checked = isSwitched, onCheckedChange = null)
    }
}

@Composable
internal fun SupportText(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodySmall)
}

/** Saves the step and goes on. */
@Composable
internal fun NextStepButton(modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.location_next_step)) }
}

/** One list of the sheet under its header: a radio row an item, [selectedItem]'s row checked. */
@Composable
internal fun BuildSheetItems(
    headerText: String,
    items: List<ItemDataModel>,
    selectedItem: ItemDataModel?,
    onRadioItemSelected: (ItemDataModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(headerText, style = MaterialTheme.typography.titleSmall)
        items.forEach { item ->
            val selected = item.id == selectedItem?.id
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = { onRadioItemSelected(item) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(item.text)
            }
        }
    }
}
