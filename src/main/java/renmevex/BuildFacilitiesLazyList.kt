/*
 * Fills a lazy list with two fixed leading items and then one checkbox row per attribute in the
 * current facilities state. Each checkbox toggle or description edit goes back to the view model
 * as an event. The state value is read each time the list content is built, so the rows show the
 * attributes held at that moment.
 */
package renmevex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.itemmodels.checkBoxItems
import renmevex.RoomDetailAction.ToggleCheckbox
import renmevex.RoomDetailAction.UpdateItemDescription
import kotlinx.collections.immutable.toImmutableList

class BuildFacilitiesLazyList(
    private val stateHolder: State<HouseholdFacilitiesState>,
    private val viewModel: HouseholdFacilitiesViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item(content = RoomDetailLambdas.cardLambda)
            item(content = RoomDetailLambdas.bodyLambda)
            // openMoreDialog is passed as true for every row this builder produces.
            checkBoxItems(
                checkboxItemDataModels = stateHolder.value.attrs.toImmutableList(),
                openMoreDialog = true,
                checkItem = { viewModel.onEvent(ToggleCheckbox(it)) },
                updateDescription = { viewModel.onEvent(UpdateItemDescription(it)) }
            )
        }
    }
}
