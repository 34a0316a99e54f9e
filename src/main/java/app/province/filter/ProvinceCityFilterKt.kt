/*
 * Builds the city filter sheet: a header with a close action, a search field, a lazy list of
 * provinces and cities, and apply and clear buttons. `pending` and `selected` become local state
 * seeded from the arguments, and the list content and both button actions get these same state
 * holders. ProvinceContent draws one province: a header button toggles a local expanded state, and
 * a FlowRow below it holds the city rows.
 */
package app.province.filter

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.Province
import components.BottomActionButtons
import components.OtgTextButton
import components.SheetHeader
import app.theme.AppColors
import app.theme.OtgShapesHolder
import app.theme.AppTheme

@Composable
fun CityFilterSheet(
    provinces: List<Province>?,
    selected: List<String>?,
    pending: List<String>?,
    applyCityFilters: (List<String>, List<String>) -> Unit,
    clearCityFilters: () -> Unit,
    dismiss: () -> Unit
) {
  // Each state is reseeded, dropping local edits, whenever the caller passes a different list. A
  // null list starts empty. From here on these names shadow the parameters.
  val pending = remember(pending) { mutableStateOf(pending ?: emptyList()) }
  val selected = remember(selected) { mutableStateOf(selected ?: emptyList()) }
  AppTheme {
    Column {
      SheetHeader(
        title = DialHostAction.title,
        actions = { CloseButton(dismiss).invoke() }
      )
      // The query starts empty and is split into its current text and its setter.
      val (searchQuery, onSearchQueryChange) = remember { mutableStateOf("") }
      OutlinedTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        placeholder = DialHostAction.searchPlaceholder,
        trailingIcon = DialHostAction.searchIcon,
        shape = OtgShapesHolder.current.medium,
        colors = OutlinedTextFieldDefaults.colors(
          focusedBorderColor = AppColors.current.inputFocused,
          unfocusedBorderColor = AppColors.current.inputUnfocused
        )
      )
      // imePadding keeps the list above the on-screen keyboard.
      LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp).imePadding(),
        content = remember(provinces, searchQuery, pending, selected) {
          CityListContent(provinces ?: emptyList(), searchQuery, selected, pending)
        }
      )
      HorizontalDivider(modifier = Modifier.fillMaxWidth())
      val primaryLabel = stringResource(2131886198)
      val secondaryLabel = stringResource(2131886629)
      BottomActionButtons(
        primaryText = primaryLabel,
        secondaryText = secondaryLabel,
        onPrimaryClick = remember(applyCityFilters, pending, selected, dismiss) {
          ApplyChangesAction(applyCityFilters, dismiss, selected, pending)
        },
        onSecondaryClick = remember(pending, selected, clearCityFilters, dismiss) {
          ClearSelectionAction(clearCityFilters, dismiss, selected, pending)
        }
      )
    }
  }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProvinceContent(
    province: Province,
    provinceChecked: Boolean,
    expanded: Boolean,
    selectedCities: List<String>,
    onProvinceChecked: (String) -> Unit,
    onCityChecked: (String) -> Unit
) {
  // A new `expanded` from the caller resets this toggle; otherwise header taps flip it. The arrow
  // and the city rows both read it.
  val isExpanded = remember(expanded) { mutableStateOf(expanded) }
  Column(modifier = Modifier.fillMaxWidth()) {
    OtgTextButton(
      onClick = { isExpanded.value = !isExpanded.value },
      modifier = Modifier.background(AppColors.current.provinceBackground, OtgShapesHolder.current.medium),
      content = { ProvinceTextButtonContent(province, isExpanded).invoke(this) }
    )
    // This animates the height change as cities appear or vanish.
    FlowRow(
      modifier = Modifier.animateContentSize().fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalArrangement = Arrangement.Center,
      maxItemsInEachRow = 2,
      content = {
        CityChipsContent(province, isExpanded, onCityChecked, provinceChecked, selectedCities).invoke(this)
      }
    )
  }
}
