/*
 * Draws a sort sheet: a top bar holding the shared sort header and a dismiss icon, a divider, then
 * one radio row for each SortOption, with the row equal to sortType marked selected. Tapping a
 * different option hands it to onSortOptionClick; tapping the already selected option does
 * nothing. The sheet keeps no selection state of its own, so the caller must pass the new sortType
 * back in for the radio marks to change.
 */
package app.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.SortOption
import icons.IconResources
import app.theme.LocalTypography
import app.ui2.OtgRadioButton
import app.ui2.TopBarWithActions
import app.ui2.ClickableModifier

@Composable
fun SortBottomSheet(
    sortType: SortOption,
    onSortOptionClick: (SortOption) -> Unit,
    dismiss: () -> Unit
) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // The dismiss wrapper is remembered with dismiss as its key, so recompositions reuse it
        // until the caller passes a different lambda.
        TopBarWithActions(
            title = SortComposables.sortHeaderLambda,
            navigationIcon = {
                val dismissAction = remember(dismiss) { DismissAction(dismiss) }
                Icon(
                    IconResources.dismissIcon(),
                    null,
                    Modifier
                        .padding(16.dp)
                        .ClickableModifier(dismissAction)
                )
            }
        )
        Divider(Modifier.fillMaxWidth())
        Column(Modifier.padding(16.dp), Arrangement.Top, Alignment.Start) {
            // Rows follow the enum's declaration order, and each row shows the option's label.
            for (option in SortOption.values()){
                OtgRadioButton(
                    selected = sortType == option,
                    onSelected = {
                        if (sortType != option){
                            // Reached only for an option other than sortType, so callers hear
                            // about real changes only.
                            onSortOptionClick(option)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ){
                    Text(
                        option.label,
                        style = LocalTypography.current.bodyMd
                    )
                }
                // The gap follows every row, including the last one.
                Spacer(Modifier.height(14.dp))
            }
        }
    }
}
