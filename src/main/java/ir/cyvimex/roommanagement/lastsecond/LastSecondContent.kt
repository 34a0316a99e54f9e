/*
 * Renders the last-second offer form for the days currently selected in the room-management view
 * model. It reads the selection from the view model's UI state, works out whether any selected day
 * already has an offer and whether all of them share one percent, and uses that to show a remove
 * panel with a title. The user then picks a start hour and a discount percent, held in local
 * Compose state. Cancel only dismisses, while remove and a valid submit send a LastSecondAction to
 * the view model before dismissing the dialog through the passed LastSecondDialog.
 */
package ir.cyvimex.roommanagement.lastsecond

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.SelectedDaysText as SelectedDaysList
import androidx.compose.material.TextButton as ContentButton
import androidx.compose.animation.AnimatedVisibility as ErrorMessage
import androidx.compose.material.Button as FilledContentButton
import app.ui2.MaxLinesTextTransformation as NumberVisualTransformation
import app.theme.LocalAppColors
import app.model.DayEntity
import app.model.HostRoomDay
import app.di.FormatUtils
import ir.cyvimex.roommanagement.R
import ir.cyvimex.roommanagement.RoomManagementViewModel
import picker.NumberPicker

@Composable
internal fun LastSecondContent(dialog: LastSecondDialog) {
    // viewModelLazy is lateinit and assigned in the dialog's onCreate, so this read works only
    // once onCreate has run; the lazy hands back the same instance on every recomposition.
    val viewModel = dialog.viewModelLazy.get()
    val uiState = viewModel.uiState.collectAsState()
    val days = uiState.value.months.getOrNull()
    // Until the months are available nothing is drawn, and the whole form appears once the state
    // holds them.
    if (days != null) {
        val selectedItems = @Suppress("UNCHECKED_CAST") (uiState.value.selection.selectedItems(days) as List<DayEntity<HostRoomDay>>)
        // The first selected day that already has a last-second range; when there is none, the
        // remove panel is not shown.
        val selectedDay = selectedItems.firstOrNull { it.data.lastSecondRange != null }?.data
        // The current discount is only shown when all days with a last-second offer share it
        val currentDiscount = if (selectedDay != null) {
            val lastSecond = selectedDay.lastSecondRange
            val daysWithLastSecond = selectedItems.filter { it.data.lastSecondRange != null }
            // Days without a range were filtered out, so only existing offers are compared:
            // percents 30 and 30 give 30, while 30 and 40 give null and the generic title.
            if (daysWithLastSecond.all { it.data.lastSecondRange?.percent == lastSecond?.percent }) {
                lastSecond?.percent
            } else {
                null
            }
        } else {
            null
        }
        val lastSecondApplyEnabled = selectedDay != null
        Column(
            Modifier
                .fillMaxWidth()
                .padding(all = 12.dp),
        ) {
            // Starts at 10, the lower end of the picker's 10..24 range, and keeps the user's
            // choice across recompositions.
            var selectedHour by remember { mutableStateOf(10) }

            if (lastSecondApplyEnabled) {

                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background, MaterialTheme.shapes.medium)
                        .padding(8.dp)
                ) {
                    val title = if (currentDiscount != null) {
                        // Shows the shared percent formatted with no fraction digits, for example
                        // 30.
                        stringResource(2131887888, FormatUtils.formatNumber(currentDiscount.toDouble(), true, 0, 0))
                    } else {
                        stringResource(2131887887)
                    }
                    Text(text = title, style = MaterialTheme.typography.body2)
                    // Removing sends Disabled for the selected days and closes the dialog without
                    // touching the hour or discount inputs below.
                    ContentButton(
                        onClick = {
                            viewModel.changeSelectedDaysLastSecond(
                                RoomManagementViewModel.LastSecondAction.Disabled
                            )
                            dialog.dismiss()
                        },
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        Text(stringResource(R.string.remove_last_second))
                    }
                }
                Spacer(Modifier.height(16.dp))
            }

            SelectedDaysList(days, uiState.value.selection, selectedItems)

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.last_second_booking_explain_new),
                style = MaterialTheme.typography.subtitle1,
            )

            // Rebuilt on each recomposition, so the hint follows the hour currently chosen in the
            // picker.
            val hint = stringResource(
                R.string.duration_between_17_to_s,
                FormatUtils.localizeDigits("$selectedHour:00")
            )
            Text(hint, style = MaterialTheme.typography.caption)
            Spacer(Modifier.height(16.dp))
            val hint2 = stringResource(
                R.string.if_you_set_clock_for_15_after_booking_new
            )
            Text(hint2, style = MaterialTheme.typography.body1)

            // HourLabelFormatter labels each value; the lambda writes the chosen hour back into
            // selectedHour, which also refreshes the hint above.
            NumberPicker(
                Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterHorizontally),
                HourLabelFormatter,
                selectedHour,
                { selectedHour = it },
                10..24,
            )

            // Seeded from the shared existing percent, or empty when there is none; remember has
            // no key, so later changes to currentDiscount do not overwrite what the user typed.
            var discount by remember { mutableStateOf(currentDiscount) }
            // The error is cleared whenever the discount changes
            var showError by remember(discount) { mutableStateOf(false) }
            OutlinedTextField(
                value = discount?.toString() ?: "",
                onValueChange = { discount = it.toIntOrNull()?.coerceAtMost(100) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                label = { Text(stringResource(R.string.discount_percent)) },
                trailingIcon = { Text("%") },
                isError = showError,
                visualTransformation = NumberVisualTransformation(2),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // Animates the minimum-discount message in and out as showError changes.
            ErrorMessage(showError) {
                Text(stringResource(R.string.minimum_discount_error))
            }

            Spacer(Modifier.height(2.dp))
            Text(stringResource(2131887889), style = MaterialTheme.typography.caption)
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(2131887900),
                color = LocalAppColors.current.placeholder,
                style = MaterialTheme.typography.caption,
            )
            Spacer(Modifier.height(36.dp))

            // The weights give the submit button twice the width of cancel.
            Row {
                ContentButton(
                    onClick = {
                        dialog.dismiss()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(stringResource(R.string.cancel))
                }
                Spacer(Modifier.width(16.dp))
                FilledContentButton(
                    onClick = {
                        if ((discount ?: 0) < 20) {
                            showError = true
                        } else {
                            discount?.let {
                                viewModel.changeSelectedDaysLastSecond(
                                    RoomManagementViewModel.LastSecondAction.NewLastSecond(it, selectedHour)
                                )
                                dialog.dismiss()
                            } ?: run {
                                showError = true
                            }
                        }
                    },
                    modifier = Modifier.weight(2f),
                ) {
                    Text(stringResource(R.string.submit))
                }
            }
        }
    }
}
