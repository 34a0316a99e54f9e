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
import common.LoadState
import common.toMessage
import components.ErrorView
import designsystem.LoadingIndicator
import designsystem.PrimaryButton
import designsystem.SecondaryButton
import viewmodel.InstantingButtonContents

/**
 * Shows a spinner or an error until the data is a Success. The switch and buttons appear only
 * after that.
 */
@Composable
fun DialogContent(dialog: ZensavikDialog) {
    val viewModel = dialog.viewModelLazy.get()
    // Every state emission recomposes this content.
    val state by viewModel.state.collectAsState()
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
        ) {
            when (val result = state.data) {
                LoadState.Idle, is LoadState.Loading -> LoadingIndicator()
                is LoadState.Failure -> ErrorView(result.error.toMessage())
                is LoadState.Success -> result.data.also { months ->
                    state.incomeState.calculate(months).also { incomeDays ->
                        SelectedDaysText(months, state.incomeState, incomeDays)
                        val selectedState = remember {
                            // The switch starts on only if every income day is already selected.
                            // An empty list starts it on, because all() is true on empty. Without
                            // keys this value is never recomputed when incomeDays changes.
                            mutableStateOf(incomeDays.all { it.state.isSelected })
                        }
                        Spacer(Modifier.height(16.dp))
                        Row {
                            Text(
                                text = stringResource(
                                    2131887881,
                                    if (selectedState.value) stringResource(2131887882) else stringResource(2131887883)
                                ),
                                style = MaterialTheme.typography.subtitle2,
                            )
                            // The weighted spacer pushes the switch to the end of the row.
                            Spacer(Modifier.weight(1f))
                            Switch(
                                checked = selectedState.value,
                                onCheckedChange = remember { BooleanStateSetter(selectedState) },
                            )
                        }
                        Spacer(Modifier.height(42.dp))
                        Row {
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
