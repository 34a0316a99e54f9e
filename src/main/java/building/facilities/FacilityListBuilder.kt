/*
 * Fills a lazy list with the building-facilities form: a header, three radio groups each followed
 * by an item, then the balcony, yard and bower checkbox items. Every value is read from
 * state.value when the list content is built. Every user action goes to the view model, either
 * through wrapper callbacks such as OnLongValueChanged or as RoomAttributeAction events passed to
 * onEvent. Each of the three radio groups hands the chosen option's id to a different wrapper
 * class.
 */
package building.facilities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.booking.ui.CheckboxRow
import app.booking.ui.RadioOptionGroup
import kotlinx.collections.immutable.toImmutableList
import app.booking.ui.TextField

class FacilityListBuilder(
    private val state: State<BuildingFacilitiesState>,
    private val viewModel: BuildingFacilitiesViewModel
) : (LazyListScope) -> Unit {
    /**
     * Blocks appear on screen in the order of these calls, so moving a call moves its block in the
     * list.
     */
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.run{
        item(content = BuildingFacilitiesComposables.facilitiesHeaderLambda)
        // waterOptions is a pair: first is the group title and second is the option list, which is
        // converted to an immutable list for the group.
        RadioOptionGroup(
            title = state.value.waterOptions.first,
            options = state.value.waterOptions.second.toImmutableList(),
            onRadioButtonClick = { OnLongValueChanged(viewModel)(it.id) }
        )
        item { FirstFacilityItem(viewModel, state) }
        RadioOptionGroup(
            title = state.value.electricityOptions.first,
            options = state.value.electricityOptions.second.toImmutableList(),
            onRadioButtonClick = { OnLongValueSelected(viewModel)(it.id) }
        )
        item { SecondFacilityItem(viewModel, state) }
        RadioOptionGroup(
            title = state.value.gasOptions.first,
            options = state.value.gasOptions.second.toImmutableList(),
            onRadioButtonClick = { OnLongValueEdited(viewModel)(it.id) }
        )
        item { ThirdFacilityItem(viewModel, state) }

        //balcony
        item {
            CheckboxRow(
                isChecked = state.value.hasBalcony,
                onCheckChanged = OnBooleanChanged(viewModel),
                title = stringResource(2131886983),
            )
            // The description field is shown only while hasBalcony is true, and every text edit
            // goes to OnStringChanged.
            AnimatedVisibility(
                state.value.hasBalcony,
                content = {
                    TextField(
                        value = state.value.balconyDescription,
                        onTextChange = OnStringChanged(viewModel),
                        placeholder = stringResource(2131886227),
                        label = null
                    )
                },
            )
            // spacing after the item
            Spacer(Modifier.height(8.dp))
        }
        //yard
        item {
            // Any change to the checkbox sends RoomAttributeAction.ClearAll, and typed text is
            // sent as SetYardDescription with the new string.
            CheckboxRow(
                isChecked = state.value.hasYard,
                onCheckChanged = {
                    viewModel.onEvent(RoomAttributeAction.ClearAll)
                },
                title = stringResource(2131887075),
                description = state.value.yardDescription,
                hint = stringResource(2131888465),
                onInputChange = {
                    viewModel.onEvent(RoomAttributeAction.SetYardDescription(it))
                }
            )
            // spacing after the item
            Spacer(Modifier.height(8.dp))
        }
        //bower
        item {
            // Same shape as the yard row, but a checkbox change sends ClearOptions and text is
            // sent as SetBowerDescription. No spacer follows this last item.
            CheckboxRow(
                isChecked = state.value.hasBower,
                onCheckChanged = {
                    viewModel.onEvent(RoomAttributeAction.ClearOptions)
                },
                title = stringResource(2131886989),
                description = state.value.bowerDescription,
                hint = stringResource(2131886491),
                onInputChange = {
                    viewModel.onEvent(RoomAttributeAction.SetBowerDescription(it))
                }
            )
        }
    }
}
