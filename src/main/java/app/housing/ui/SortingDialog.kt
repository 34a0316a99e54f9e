/*
 * Shows a dialog body where the user picks a count with plus and minus buttons, then confirms it
 * into the search filter. The start value comes from the view model's filter flow. Edits stay in
 * local state until confirm. Confirm copies the view model's current filterState with the new
 * sortingIndex, submits it, and then closes the dialog through onDismiss.
 */
package app.housing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import app.components.AppBottomBar
import app.components.AppTopBar
import app.counter.counterButtons
import app.di.FormatUtils
import app.icons.hintIcon
import app.theme.LocalAppColors
import app.theme.LocalTypography
import ir.cyvimex.R
import search.result.SearchResultViewModel

@Composable
fun SortingDialogContent(viewModel: SearchResultViewModel, onDismiss: () -> Unit) {
    val filter by viewModel.filterStateView.collectAsState()
    // This is remembered without a key, so it keeps the user's edits across recompositions. If the
    // filter changes later it does not reset; a null sortingIndex starts at 1.
    val selectedIndex = remember {
        mutableStateOf(filter.sortingIndex ?: 1)
    }
    Column {
        AppTopBar(
            title = { Text(text = stringResource(R.string.guest_count)) },
            navigationIcon = { DismissButtonContent(onDismiss) }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = hintIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.textPrimary()
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Medium content alpha dims the hint text relative to the rest of the dialog.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = stringResource(R.string.guest_count_hint))
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val count = selectedIndex.value
            // The count is formatted by FormatUtils before it is placed into the n_guest string
            // resource.
            val s = stringResource(R.string.n_guest, FormatUtils.formatIntPersian(count))
            Text(
                text = s,
                modifier = Modifier.padding(start = 2.dp),
                style = LocalTypography.current.buttonMd
            )
            // The weighted spacer takes the leftover width, so the counter buttons sit at the
            // row's trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // The buttons hold the count between 1 and 20. At 20 isMax is true and increment is
            // disabled; at 1 decrement is disabled. A start value outside that range can still be
            // moved back toward it.
            val isMax = selectedIndex.value >= 20
            val isMin = selectedIndex.value <= 1
            // These lambdas are created only once. They still see the latest count because they
            // read selectedIndex.value when they are invoked, not when they are created.
            val onIncrement = remember { { selectedIndex.value = selectedIndex.value + 1 } }
            val onDecrement = remember { { selectedIndex.value = selectedIndex.value - 1 } }
            counterButtons(onIncrement, onDecrement, isMax.not(), isMin.not())
        }

        Spacer(modifier = Modifier.height(4.dp))

        Divider(modifier = Modifier.fillMaxWidth())

        AppBottomBar(backgroundColor = Color.White) {
            // The new filter is built from viewModel.filterState.value rather than the collected
            // filter, so any other field changed meanwhile is kept. onDismiss runs only after the
            // submit call returns.
            Button(
                onClick = {
                    viewModel.submitNewFilter(
                        viewModel.filterState.value.copy(sortingIndex = selectedIndex.value)
                    )
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
