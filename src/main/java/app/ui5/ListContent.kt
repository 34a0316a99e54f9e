/*
 * Supplies the building-info list's content as a LazyListScope function. invoke adds a fixed
 * sequence of items, alternating shared spacer lambdas from ScreenLambdas with form sections. Each
 * section collects viewModel.uiState on its own, so it recomposes when that state changes.
 * AreaField and OptionField map a ListingAttribute onto the booking TextField and DropdownField.
 * Most edits reach the view model through applyAttribute as an attribute and a string. The
 * elevator choice writes uiState directly, and the three mobile operators each use their own
 * selection callback class.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import app.booking.ui.DropdownField
import app.booking.ui.RadioOptionRow
import app.booking.ui.TextField
import app.booking.ui.TitledTextRow
import app.bradador.NewRoomRegistrationState
import app.itemmodels.DropdownItemData
import app.itemmodels.ItemDataModel
import listing.ListingAttribute

/**
 * The building info form (written from its caller, [ScreenContent]): areas, floor, entrance
 * stairs, elevator, flat type, view, context, construction and renovation years and the three
 * mobile operators' coverage. Each item reads the view model's state while composing, so a change
 * recomposes it; every edit goes to [viewModel].
 */
internal class ListContent(
    private val context: Context,
    private val viewModel: AttributeEditorViewModel,
    private val selectionState: MutableState<Boolean>,
    private val sharedState: NewRoomRegistrationState,
) : (LazyListScope) -> Unit {

    /**
     * Items are added without keys, so the list identifies them by position: inserting an item
     * shifts the identity of every item after it.
     */
    override fun invoke(scope: LazyListScope) {
        // ScreenLambdas holds these lambdas, so each call passes the same instance as the item's
        // content.
        scope.item(content = ScreenLambdas.sectionDividerLambda)
        scope.item {
            // Collecting state inside the item means this item recomposes on its own whenever
            // uiState changes.
            val state = viewModel.uiState.collectAsState().value
            AreaField(ListingAttribute.BuildingArea, state.buildingArea, state.showBuildingAreaError)
            AreaField(ListingAttribute.TotalArea, state.totalArea, state.showTotalAreaError)
            Spacer(Modifier.height(12.dp))
            // The chosen floor is passed to applyAttribute as its id in string form; for example,
            // option id 3 is sent as "3".
            OptionField(ListingAttribute.Floor, state.floorOptions, state.floor) {
                viewModel.applyAttribute(ListingAttribute.Floor, it.id.toString())
            }
        }
        scope.item {
            // This slot always holds an item: the error content when showFloorError is set,
            // otherwise a spacer. Either lambda is called with this item's scope.
            if (viewModel.uiState.collectAsState().value.showFloorError) ScreenLambdas.errorDialogLambda(this)
            else ScreenLambdas.spacerLambdaD(this)
        }
        scope.item {
            val state = viewModel.uiState.collectAsState().value
            OptionField(ListingAttribute.EntranceStair, state.entranceStairOptions, state.entranceStair) {
                viewModel.applyAttribute(ListingAttribute.EntranceStair, it.id.toString())
            }
            Spacer(Modifier.height(12.dp))
            TitledTextRow(title = ListingAttribute.Elevator.label)
            // The elevator has no branch of its own in applyAttribute: the choice is kept as the
            // selected elevator id that the save reads.
            state.elevatorOptions.forEach { option ->
                RadioOptionRow(item = option, isChecked = option.isChecked, onRadioButtonClick = {
                    viewModel.uiState.value = viewModel.uiState.value.copy(selectedElevatorId = it.id.toString())
                })
            }
            Spacer(Modifier.height(12.dp))
            TitledTextRow(title = ListingAttribute.FlatType.label)
            // orEmpty() draws no rows while the flat-type options are null.
            state.flatTypeOptions.orEmpty().forEach { option ->
                RadioOptionRow(item = option, isChecked = option.isChecked, onRadioButtonClick = {
                    viewModel.applyAttribute(ListingAttribute.FlatType, it.id.toString())
                })
            }
        }
        scope.item(content = ScreenLambdas.spacerLambdaE)
        scope.item {
            TitledTextRow(title = ListingAttribute.View.label, showRequired = false)
            // Each change sends only the option's id to applyAttribute for View, not the new
            // checked value. The ticked state shown comes back from uiState.
            viewModel.uiState.collectAsState().value.outlookOptions.orEmpty().forEach { option ->
                CheckboxRow(title = option.title, isChecked = option.isChecked, onCheckChanged = {
                    viewModel.applyAttribute(ListingAttribute.View, option.id.toString())
                })
            }
        }
        scope.item(content = ScreenLambdas.spacerLambdaF)
        scope.item {
            TitledTextRow(title = ListingAttribute.Context.label, showRequired = false)
            // Same pattern as the view group, keyed by ListingAttribute.Context.
            viewModel.uiState.collectAsState().value.contextOptions.orEmpty().forEach { option ->
                CheckboxRow(title = option.title, isChecked = option.isChecked, onCheckChanged = {
                    viewModel.applyAttribute(ListingAttribute.Context, option.id.toString())
                })
            }
        }
        scope.item(content = ScreenLambdas.spacerLambdaG)
        scope.item {
            val state = viewModel.uiState.collectAsState().value
            // The year fields reuse AreaField for its number keyboard. Their error flags are the
            // ones that PrimaryButtonAction sets when a year fails isValidYear.
            AreaField(ListingAttribute.ConstructionYear, state.constructionYear, state.constructionYearError)
            AreaField(ListingAttribute.RenovationYear, state.renovationYear, state.renovationYearError)
            Spacer(Modifier.height(12.dp))
            TitledTextRow(title = ListingAttribute.MobileService.label, showRequired = false)
            // Each operator's pick goes to its own callback class, built with the view model,
            // rather than to applyAttribute.
            OptionField(ListingAttribute.MCIService, state.mciCoverageOptions, state.selectedMciCoverage, MciServiceSelected(viewModel))
            OptionField(ListingAttribute.MTNService, state.mtnCoverageOptions, state.selectedMtnCoverage, MtnServiceSelected(viewModel))
            OptionField(ListingAttribute.RighTelService, state.rightelCoverageOptions, state.selectedRightelCoverage, RighTelServiceSelected(viewModel))
        }
    }

    /** A number field of [attribute]: each edit is applied to the view model as typed. */
    @Composable
    private fun AreaField(attribute: ListingAttribute, value: String, isError: Boolean) {
        // Every edit is applied as typed, so the view model also receives partial input, such as
        // "19" on the way to "1990". KeyboardType.Number only chooses the keyboard that is shown.
        TextField(
            label = attribute.label,
            value = value,
            singleLine = true,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onTextChange = { viewModel.applyAttribute(attribute, it) },
        )
    }

    /** A drop-down of [attribute]'s [options]; a pick is handed to [onSelected] as its option. */
    @Composable
    private fun OptionField(attribute: ListingAttribute, options: List<ItemDataModel>?, selected: ItemDataModel?, onSelected: (ItemDataModel) -> Unit) {
        // Options are turned into DropdownItemData keyed by the id as a string. A pick is matched
        // back to its ItemDataModel by that key; a null item or an unknown key calls nothing.
        DropdownField(
            label = attribute.label,
            list = ArrayList(options.orEmpty().map { DropdownItemData(it.id.toString(), it.text) }),
            placeholder = attribute.label,
            enabled = true,
            supportingText = null,
            selectedItem = selected?.let { DropdownItemData(it.id.toString(), it.text) },
            onSelectionChanged = { item -> options.orEmpty().firstOrNull { it.id.toString() == item?.key }?.let(onSelected) },
        )
    }
}
