/*
 * Draws the body of the restricting dialog: a summary of the selected days, a counter held within
 * 0..100, and cancel and confirm buttons. The day list comes from the view model's uiState. The
 * counter lives in one remembered state object shared by the increment, decrement and confirm
 * actions, so confirm reads whatever value the counter holds at click time. Nothing is drawn until
 * months are loaded.
 */
package ir.cyvimex.roommanagement.restricting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.Button
import androidx.compose.material3.TextButton
import app.booking.SelectedDaysText
import app.model.DayEntity
import app.model.HostRoomDay
import cylerel.counterButtons
import app.format.formatNumber
import ir.cyvimex.roommanagement.R

@Composable
fun RestrictingContent(dialog: RestrictingDialog) {
    val viewModel = dialog.viewModelLazy.get()
    val uiState = viewModel.uiState.collectAsState()

    // Returning here leaves the dialog empty while months are missing; collectAsState recomposes
    // this when uiState changes.
    val months = uiState.value.months.getOrNull() ?: return

    @Suppress("UNCHECKED_CAST")
    val selectedDays = uiState.value.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>

    Column(
        Modifier.fillMaxWidth(1f).padding(12.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        SelectedDaysText(months, uiState.value.selection, selectedDays)
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.showRoomPeriod_devalMode),
            style = MaterialTheme.typography.titleLarge,
        )
        Text(stringResource(R.string.change_room_price_subtitle))
        // starts from the selected days' value when they all share one, else from 0
        val count = remember {
            // Minimum stays 2, 2, 2 start the counter at 2. Minimum stays 2 and 3 start it at 0.
            val singleValueDays = selectedDays.distinctBy { it.data.minimumNight }
                .takeIf { it.size == 1 }
            // remember has no key, so this start value is fixed at first composition, and later
            // changes to the selection do not reset the counter. An empty selection gives no
            // distinct values, so the counter starts at 0.
            mutableStateOf(singleValueDays?.get(0)?.data?.minimumNight ?: 0)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.background(MaterialTheme.colorScheme.tertiaryContainer, MaterialTheme.shapes.small),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(8.dp))
            // The count text is added only when count is above 0; at 0 the row shows just the
            // title and a trailing space.
            val text = buildAnnotatedString {
                append(stringResource(R.string.devalTitle))
                append(" ")
                val countText = stringResource(R.string.changing_space_reported, formatNumber(count.value))
                if (count.value > 0) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(countText)
                    }
                }
            }
            Text(text, Modifier.weight(1f, true))
            // Remembered without keys, so the same action objects, bound to this count state, are
            // passed on every recomposition.
            val onIncrement = remember { IncrementCountAction(count) }
            val onDecrement = remember { DecrementCountAction(count) }
            counterButtons(
                incrementEnabled = count.value < 100,
                onIncrementClick = onIncrement,
                decrementEnabled = count.value > 0,
                onDecrementClick = onDecrement
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(stringResource(2131887926), style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(42.dp))
        Row {
            // Keyed by dialog, so the actions are rebuilt only if a different dialog instance is
            // passed in.
            val onCancel = remember(dialog) { DismissDialogAction(dialog) }
            TextButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f, true)
            ) {
                Text(stringResource(id = R.string.buttonCancel))
            }
            Spacer(Modifier.width(16.dp))
            val onConfirm = remember(dialog) { ConfirmRestrictionsAction(dialog, count) }
            // Confirm is disabled at 0, so this button reaches the action only with a count of 1
            // or more. Weights 1 and 2 give it two thirds of the width left after the spacer.
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(2f, true),
                enabled = count.value > 0
            ) {
                Text(stringResource(id = R.string.buttonConfirm))
            }
        }
    }
}
