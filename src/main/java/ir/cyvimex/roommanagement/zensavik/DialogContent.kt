/*
 * Renders the dialog body from the instant-booking view model's state. While the calendar is empty
 * or loading it shows a spinner, and on error it shows a message. Once months are available it
 * shows the selected-days text, a switch and cancel and confirm buttons. The switch value lives in
 * one remembered MutableState that BooleanStateSetter writes on each toggle and ConfirmAction
 * reads when confirm is pressed. The callbacks are remembered, so the same instances are reused
 * across recompositions.
 */
package ir.cyvimex.roommanagement.zensavik

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.SelectedDaysText
import app.common.result.Result2
import app.common.result.toMessage
import app.model.DayEntity
import app.model.HostRoomDay
import app.ui2.ErrorWithRetry
import androidx.compose.material.CircularProgressIndicator as LoadingIndicator
import androidx.compose.material.Button as PrimaryButton
import androidx.compose.material.OutlinedButton as SecondaryButton
import viewmodel.InstantingButtonContents

@Composable
fun DialogContent(dialog: ZensavikDialog) {
    val viewModel = dialog.viewModelLazy.get()
    // Collecting the state flow recomposes this function on each new state value.
    val state by viewModel.state.collectAsState()
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
        ) {
            when (val result = state.calendar) {
                // Empty and Loading both show the spinner instead of the switch and buttons.
                Result2.Empty, is Result2.Loading -> LoadingIndicator()
                is Result2.Error -> ErrorWithRetry(result.error.toMessage(), null, null)
                is Result2.Ok -> result.data.also { months ->
                    @Suppress("UNCHECKED_CAST") (state.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>).also { incomeDays ->
                        SelectedDaysText(months, state.selection, incomeDays)
                        val selectedState = remember {
                            // The switch starts on only if every income day already has instant booking.
                            // An empty list starts it on, because all() is true on empty. Without
                            // keys this value is never recomputed when incomeDays changes.
                            mutableStateOf(incomeDays.all { it.data.isInstantBooking })
                        }
                        Spacer(Modifier.height(16.dp))
                        Row {
                            // The label is a resource string formatted with one of two other
                            // resource strings, picked by the current switch value, so it changes
                            // as the switch is toggled.
                            Text(
                                text = stringResource(
                                    2131887881,
                                    if (selectedState.value) stringResource(2131887882) else stringResource(2131887883)
                                ),
                                style = MaterialTheme.typography.subtitle2,
                            )
                            // A weight of 1 takes all leftover width, pushing the switch to the
                            // row's end.
                            Spacer(Modifier.weight(1f))
                            Switch(
                                checked = selectedState.value,
                                onCheckedChange = remember { BooleanStateSetter(selectedState) },
                            )
                        }
                        Spacer(Modifier.height(42.dp))
                        Row {
                            // Weights 1 and 2 split the row, less the 8 dp spacer, so cancel gets
                            // one third and confirm two thirds.
                            SecondaryButton(
                                onClick = remember(dialog) { DismissAction(dialog) },
                                modifier = Modifier.weight(1f),
                                content = InstantingButtonContents.cancel,
                            )
                            Spacer(Modifier.width(8.dp))
                            PrimaryButton(
                                onClick = remember(dialog) { ConfirmAction(dialog, selectedState) },
                                modifier = Modifier.weight(2f),
                                content = InstantingButtonContents.confirm,
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
