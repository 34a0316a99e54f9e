/*
 * Shows a sorting-choice panel: a top bar with a close button, a caption row with an icon, then
 * one indicated button per sorting option. The current sorting is read from the view model's
 * filter stream and held in local state, which the radio content of every option shares. Each
 * option's click is a SortingOptionClick built from the view model, that option and the dismiss
 * callback.
 */
package app.housing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.SortingIcon
import app.ui2.TopBarWithActions
import search.result.SearchResultViewModel

// 排序方式选择对话框
@Composable
fun HouseTypeDialog(
    viewModel: SearchResultViewModel,
    onDismiss: () -> Unit
) {
    val filterState = viewModel.filterStateView.collectAsState().value

    val sorting = filterState.sorting
    // Keyed on the collected sorting, this state is recreated when the view model reports a
    // different sorting, and otherwise keeps local changes across recompositions.
    val selectedSorting = remember(sorting) { mutableStateOf(sorting) }

    Column {
        TopBarWithActions(
            title = { Text(stringResource(R.string.housing_search_sort)) },
            actions = { ImageButton(onClick = onDismiss) { Icon(IconResources.close(), null) } },
            )
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(SortingIcon.getIcon(), null)
            Spacer(Modifier.width(4.dp))
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = stringResource(R.string.housing_search_properties_and_sort),
                    color = LocalAppColors.current.primary,
                    style = LocalTypography.current.bodySm)
            }
        }
        Spacer(Modifier.height(16.dp))
        // Built once and then reused. Each pair links a string resource id to the option it
        // labels, and list order sets the order of the buttons.
        val options = remember {
            listOf(
                R.string.housing_search_sort_suggested to SortingOption.Suggested,
                R.string.housing_search_sort_improved to SortingOption.Improved,
                R.string.housing_search_sort_bystars to SortingOption.HighPrice,
                R.string.housing_search_sort_byrating to SortingOption.LowPrice
            )
        }

        options.forEach { (title, option) ->
            val isSelected = option == selectedSorting.value
            // An option is highlighted when it equals the local selection, so a change to
            // selectedSorting moves the highlight on the next recomposition.
            ButtonWithIndication(
                selected = isSelected,
                onClick = remember(viewModel, option, onDismiss) {
                    SortingOptionClick(viewModel,option, onDismiss)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                content = { RadioOptionContent(title, option, selectedSorting) }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
