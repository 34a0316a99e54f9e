/*
 * Draws the location form as a scrolling column of country, province and city dropdowns plus
 * detailed-address and postal-code fields, with a submit/cancel button and a dismissible message
 * placed below it by ConstraintLayout. Selections and text edits go to the view model's handlers,
 * while error flags, loading spinners and the button's loading state are read from screenState.
 * Submitting calls viewModel.doValidationsAndSave(cityId), which sets the error or loading flags
 * that this layout then shows. When searchText is non-empty, taps on the dropdowns and the address
 * field show it in a snackbar through locationData.
 */
package location.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.booking.ui.SelectDropdown
import app.booking.ui.TextField
import app.booking.ui.TitledTextRow
import app.common.result.Result2
import app.components2.DismissibleMessage
import app.hash.TextFieldDefaults
import app.itemmodels.ItemDataModel
import app.roomlist.GenericSnackbarHostState
import app.ui2.ButtonHelper
import app.ui2.MaxLinesTextTransformation
import app.ui2.SwipeableState
import app.ui2.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope, so it can only be called inside a Column; reading the three State
 * lists' value here makes Compose recompose the dropdowns when those lists change.
 */
@Composable
internal fun ColumnScope.LocationInformationContent(
    provinces: State<List<ItemDataModel>>,
    viewModel: LocationInformationViewModel,
    cityId: Long,
    onCancel: () -> Unit,
    locationData: CoroutineScope,
    navigator: SwipeableState,
    screenState: LocationInformationScreenState,
    modifier: Modifier = Modifier,
    coroutineScope: GenericSnackbarHostState,
    cities: State<List<ItemDataModel>>,
    countries: State<List<ItemDataModel>>,
    searchText: String? = null,
) {
    ConstraintLayout(modifier = modifier) {
        val (contentRef, buttonRef, messageRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .constrainAs(contentRef) {
                    // Bounded between the parent's top and the button's top with
                    // fillToConstraints, the column gets a fixed height, so long content scrolls
                    // inside that space rather than running under the button.
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonRef.top)
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            TitledTextRow(
                modifier = Modifier.padding(top = 12.dp),
                title = stringResource(R.string.location_information_title),
                bold = true
            )

            // This is true only when searchText is null or "". It feeds isEmpty on every dropdown.
            val safeSearchText = ((searchText ?: "").length == 0)

            // The selected country is the first item whose id equals
            // screenState.selectedCountryId; when that id is null or matches no item, selected is
            // null. The spinner shows only while screenState.countries is Result2.Loading.
            SelectDropdown(
                items = countries.value,
                onSelect = {
                    viewModel.onCountryItemSelected(it)
                },
                isEmpty = safeSearchText,
                selected = countries.value.firstOrNull { it.id == screenState.selectedCountryId },
                title = stringResource(R.string.country_title),
                hint = stringResource(R.string.country_hint),
                modifier = Modifier.noRippleClickable {
                    // A tap shows a snackbar only when searchText has at least one character;
                    // showSnackbar runs in a coroutine launched on locationData, so the click
                    // handler returns at once.
                    if (!searchText.isNullOrEmpty()) {
                        locationData.launch { coroutineScope.showSnackbar(searchText) }
                    }
                },
                hasError = screenState.showSelectCountryError,
                isLoading = screenState.countries is Result2.Loading,
                showClear = true,
                emptyText = stringResource(R.string.field_error)
            )

            // Same pattern as the country dropdown, keyed on selectedProvinceId and
            // screenState.provinces, with the chosen item passed to onProvinceItemSelected.
            SelectDropdown(
                items = provinces.value,
                onSelect = {
                    viewModel.onProvinceItemSelected(it)
                },
                isEmpty = safeSearchText,
                selected = provinces.value.firstOrNull { it.id == screenState.selectedProvinceId },
                title = stringResource(R.string.province_title),
                hint = stringResource(R.string.province_hint),
                modifier = Modifier.noRippleClickable {
                    if (!searchText.isNullOrEmpty()) {
                        locationData.launch { coroutineScope.showSnackbar(searchText) }
                    }
                },
                hasError = screenState.showSelectProvinceError,
                isLoading = screenState.provinces is Result2.Loading,
                showClear = true,
                emptyText = stringResource(R.string.field_error)
            )

            SelectDropdown(
                items = cities.value,
                onSelect = {
                    viewModel.onCityItemSelected(it)
                },
                isEmpty = safeSearchText,
                selected = cities.value.firstOrNull { it.id == screenState.selectedCityId },
                title = stringResource(R.string.city_title),
                hint = stringResource(R.string.city_hint),
                modifier = Modifier.noRippleClickable {
                    if (!searchText.isNullOrEmpty()) {
                        locationData.launch { coroutineScope.showSnackbar(searchText) }
                    }
                },
                hasError = screenState.showSelectCityError,
                isLoading = screenState.cities is Result2.Loading,
                showClear = true,
                emptyText = stringResource(R.string.field_error)
            )

            // The value argument gets the title string and the text argument gets
            // screenState.detailedAddress; isError and hasError both come from
            // showDetailedAddressError, which the validator sets when the address is blank.
            TextField(
                modifier = Modifier.noRippleClickable {
                    if (!searchText.isNullOrEmpty()) {
                        locationData.launch { coroutineScope.showSnackbar(searchText) }
                    }
                },
                value = stringResource(R.string.detailed_address_title),
                label = stringResource(R.string.detailed_address_hint),
                singleLine = false,
                isError = screenState.showDetailedAddressError,
                supportingText = stringResource(R.string.field_error),
                isRequired = true,
                text = screenState.detailedAddress,
                hasError = screenState.showDetailedAddressError,
                onValueChange = {
                    viewModel.onDetailedAddressChange(it)
                })

            // isRequired is false, matching the validator, which accepts a blank postal code; the
            // error text appears when showPostalCodeError is set, which happens for a non-blank
            // code whose length is not 10, such as "12345".
            TextField(
                value = stringResource(R.string.postal_code_title),
                label = stringResource(R.string.postal_code_hint),
                singleLine = true,
                supportingText = stringResource(R.string.postal_code_error),
                maxLines = MaxLinesTextTransformation(5),
                isRequired = false,
                text = screenState.postalCode,
                hasError = screenState.showPostalCodeError, onValueChange = {
                    viewModel.onPostalCodeChange(it)
                },
                colors = TextFieldDefaults.colors()
            )

            Spacer(modifier = Modifier.height(36.dp))
        }

        // Pinned to the bottom of the layout; its spinner follows screenState.showLoading, which
        // the validator turns on before launching the save, while cancel only calls onCancel.
        ButtonHelper.button(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                },
            onClick = {
                viewModel.doValidationsAndSave(cityId)
            },
            showLoading = screenState.showLoading,
            name = stringResource(R.string.submit),
            cancelText = stringResource(R.string.cancel), onCancel = {
                onCancel()
            })

        // The message sits just above the button; dismissing it hides navigator in a coroutine
        // launched on locationData.
        DismissibleMessage(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(messageRef) {
                    bottom.linkTo(buttonRef.top)
                },
            onDismiss = {
                locationData.launch { navigator.hide() }
            }
        )
    }
}
