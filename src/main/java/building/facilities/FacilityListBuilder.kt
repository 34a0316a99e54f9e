package building.facilities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.S1_2
import app.booking.ui.CheckboxRow
import components.RadioOptionGroup
import app.booking.ui.TextField

/**
 * Implements (LazyListScope) -> Unit so it can be passed as a lazy list content block. state.value
 * is read when each item composes, so rows follow the latest state.
 */
class FacilityListBuilder(
    private val state: MutableState<BuildingFacilitiesState>,
    private val viewModel: BuildingFacilitiesViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.run{
        item(content = BuildingFacilitiesComposables.facilitiesHeaderLambda)
        // Call order sets row order: header, then each option group directly above its facility
        // item.
        RadioOptionGroup(
            list = state.value.waterOptions().a,
            exceptions = tg.a_2.b(state.value.waterOptions().b),
            isVertical = true,
            onValueChanged = FirstFacilityItemIntent.ChangeWater.OnLongValueChanged(viewModel)
        )
        item(content = FacilityListBuilderLambda.FirstFacilityItem(state, viewModel))
        RadioOptionGroup(
            list = state.value.electricityOptions().a,
            exceptions = tg.a_2.b(state.value.electricityOptions().b),
            isVertical = true,
            onValueChanged = FirstFacilityItemIntent.ChangeElectricity.OnLongValueSelected(viewModel)
        )
        item(content = FacilityListBuilderLambda.SecondFacilityItem(state, viewModel))
        RadioOptionGroup(
            list = state.value.gasOptions().a,
            exceptions = tg.a_2.b(state.value.gasOptions().b),
            isVertical = true,
            onValueChanged = FirstFacilityItemIntent.ChangeGas.OnLongValueEdited(viewModel)
        )
        item(content = FacilityListBuilderLambda.ThirdFacilityItem(state, viewModel))

        //balcony
        item {
            // The checkbox shows state.value.hasBalcony, so it flips only after the view model
            // updates state.
            CheckboxRow(
                isChecked = state.value.hasBalcony,
                onCheckChanged = FirstFacilityItemIntent.ChangeHasBalcony.OnBooleanChanged(viewModel),
                title = Tg.a_2.g(2131886983),
            )
            // The description field shows only while hasBalcony is true. Hiding it does not clear
            // balconyDescription here, so re-checking shows the earlier text.
            AnimatedVisibility(
                state.value.hasBalcony,
                content = {
                    TextField(
                        value = state.value.balconyDescription,
                        onValueChange = FirstFacilityItemIntent.ChangeBalconyDescription.OnStringChanged(viewModel),
                        hintText = Tg.a_2.g(2131886227),
                        name = null
                    )
                },
            )
            // spacing after the item
            S1_2.a(currentComposer, g_2.g(Modifier, 8f))
        }
        //yard
        item {
            // Edits go through view model events rather than writing state, so the text changes
            // only once state is updated.
            CheckboxRow(
                isChecked = state.value.hasYard,
                onCheckChanged = {
                    viewModel.onEvent(RoomAttributeAction.ClearAll)
                },
                title = Tg.a_2.g(2131887075),
                uncheckedText = state.value.yardDescription,
                checkedText = Tg.a_2.g(2131888465),
                onUncheckedTextChanged = {
                    viewModel.onEvent(RoomAttributeAction.SetYardDescription(it))
                }
            )
            // spacing after the item
            S1_2.a(currentComposer, g_2.g(Modifier, 8f))
        }
        //bower
        item {
            // Unlike the balcony and yard rows, this last row adds no trailing spacer.
            CheckboxRow(
                isChecked = state.value.hasBower,
                onCheckChanged = {
                    viewModel.onEvent(RoomAttributeAction.ClearOptions)
                },
                title = Tg.a_2.g(2131886989),
                uncheckedText = state.value.bowerDescription,
                checkedText = Tg.a_2.g(2131886491),
                onUncheckedTextChanged = {
                    viewModel.onEvent(RoomAttributeAction.SetBowerDescription(it))
                }
            )
        }
    }
}
