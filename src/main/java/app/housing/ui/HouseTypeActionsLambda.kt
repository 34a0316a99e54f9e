/*
 * Renders a full-width apply button. When pressed, it copies the current house-type selection into
 * the view model's filter, submits that filter and then dismisses.
 */
package app.housing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.OtgNormalButton
import search.result.SearchResultViewModel

class HouseTypeActionsLambda(
    private val viewModel: SearchResultViewModel,
    private val selectedState: MutableState<Set<Long>>,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        OtgNormalButton(
            onClick = remember(viewModel, selectedState, onDismiss) {
                {
                    val newHouseTypesIds = selectedState.value
                    // The selection is read at click time, not at composition, so the latest
                    // toggles are used.
                    viewModel.submitNewFilter(viewModel.filterState.value.copy(houseTypes = newHouseTypesIds))
                    // Dismissal comes after the submit call, so the dialog closes only once the
                    // new filter has been handed over.
                    onDismiss()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            content = { Text(stringResource(R.string.global_apply)) }
        )
    }
}
