/*
 * Builds the late-checkout bottom-sheet body for a ChangeLanroLioDialog as a composable lambda
 * driven by the dialog's view-model state. The calendar result decides what is drawn: an indicator
 * while empty or loading, an error view on failure, and otherwise the form. The form resolves the
 * selected days from the calendar data and the state's selection, and seeds a local boolean from
 * their hasLanroLio flags. Two segmented buttons are bound to that boolean's state holder, and the
 * same holder is handed to ApplyLateCheckoutAction together with the dialog. Close and cancel go
 * through their own action objects built around the dialog.
 */
package ir.cyvimex.roommanagement.late_checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.SelectedDaysText
import app.common.result.Result2 as Result
import app.common.result.toMessage
import app.model.DayEntity
import app.model.HostRoomDay
import app.ui2.ErrorWithRetry
import ir.cyvimex.roommanagement.R
import app.theme.OtgTheme
import app.ui2.BottomSheetIndicator
import androidx.compose.material3.Button as OtgButton
import androidx.compose.material3.Surface as OtgToggleButton

/**
 * Returns a lambda instead of being composable itself, so the view model is fetched through
 * viewModelLazy and its uiState collected inside the lambda whenever it is composed; each
 * recomposition reads the latest state value.
 */
fun LateCheckoutContent(dialog: ChangeLanroLioDialog): @Composable () -> Unit = {
    val state by dialog.viewModelLazy.get().uiState.collectAsState()
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp),
        ) {
            // Binding the calendar to a local lets the smart casts below reach calendar.error and
            // calendar.data.
            when (val calendar = state.calendar) {
                // Empty and Loading share the indicator, so none of the form is shown until an Ok
                // result arrives.
                Result.Empty, is Result.Loading -> {
                    BottomSheetIndicator()
                }

                is Result.Error -> {
                    ErrorWithRetry(calendar.error.toMessage(), null, null)
                }

                is Result.Ok -> {
                    // The selection resolves its items against the loaded calendar data, and the
                    // cast to day entities of HostRoomDay lets the flag check and SelectedDaysText
                    // work with typed days.
                    val selectedCalendarDays = @Suppress("UNCHECKED_CAST") (state.selection.selectedItems(calendar.data) as List<DayEntity<HostRoomDay>>)
                    // Starts checked only when every selected day already carries the flag
                    val submitEnabledState = remember {
                        // remember has no keys, so this initial value is computed once while the
                        // Ok branch stays composed. A later change in the selection does not
                        // reseed it, but leaving the branch through Loading or Error and coming
                        // back does. With three selected days of which two are flagged, all gives
                        // false; with no selected days, all on the empty list gives true.
                        mutableStateOf(selectedCalendarDays.all { it.data.hasLanroLio })
                    }
                    val submitEnabled by submitEnabledState
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Keying on the dialog keeps one action instance across recompositions and
                        // builds a new one only if a different dialog is passed.
                        IconButton(onClick = remember(dialog) { CloseDialogAction(dialog) }) {
                            Icon(Icons.Rounded.Close, contentDescription = null)
                        }
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(2131887901))
                    }
                    HorizontalDivider()
                    Spacer(Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .background(OtgTheme.colors.boxBackground, OtgTheme.shapes.medium)
                            .padding(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Rounded.Warning,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                            )
                            Spacer(Modifier.width(2.dp))
                            Text(stringResource(2131887362), style = OtgTheme.typography.captionMd)
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(stringResource(2131887797), style = OtgTheme.typography.bodySm)
                    }
                    Spacer(Modifier.height(16.dp))
                    // Receives the calendar, the raw selection and the already resolved days, so
                    // the text describes the same days the toggle was seeded from.
                    SelectedDaysText(
                        calendar.data,
                        state.selection,
                        selectedCalendarDays,
                        OtgTheme.typography.bodyMd,
                    )
                    Text(stringResource(2131887796), style = OtgTheme.typography.captionSm)
                    Spacer(Modifier.height(8.dp))
                    // The outer row draws the shared primary border. The inner row fills the
                    // width, and a weight of 1 on each button splits that width evenly between the
                    // two halves.
                    Row(modifier = Modifier.border(1.dp, OtgTheme.colors.primary, OtgTheme.shapes.medium)) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // This half is selected when the boolean is true and then switches to
                            // a primary background with surface content. The other half mirrors it
                            // with the negated value, so exactly one half appears selected at any
                            // time.
                            OtgToggleButton(
                                modifier = Modifier.height(46.dp).weight(1f),
                                shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp),
                                selected = submitEnabled,
                                color = if (submitEnabled) OtgTheme.colors.primary else OtgTheme.colors.surface,
                                contentColor = if (submitEnabled) OtgTheme.colors.surface else OtgTheme.colors.primary,
                                onClick = remember(submitEnabledState) { SetStateTrueAction(submitEnabledState) },
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    Text(stringResource(R.string.ota_enabled_late_checkout_day_selection))
                                }
                            }
                            // The action is keyed on the same state holder the enabled half uses,
                            // so both buttons are bound to the holder that ApplyLateCheckoutAction
                            // later receives.
                            OtgToggleButton(
                                modifier = Modifier.height(46.dp).weight(1f),
                                shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
                                selected = !submitEnabled,
                                color = if (!submitEnabled) OtgTheme.colors.primary else OtgTheme.colors.surface,
                                contentColor = if (!submitEnabled) OtgTheme.colors.surface else OtgTheme.colors.primary,
                                onClick = remember(submitEnabledState) { SetStateFalseAction(submitEnabledState) },
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    Text(stringResource(R.string.ota_disabled_late_checkout_day_selection))
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(42.dp))
                    Row {
                        // Cancel dismisses without ApplyLateCheckoutAction, so the toggle choice is
                        // dropped.
                        OtgButton(
                            onClick = remember(dialog) { DismissDialogAction(dialog) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(OtgTheme.colors.surface, OtgTheme.colors.primary),
                        ) {
                            Text(stringResource(R.string.ota_cancel))
                        }
                        Spacer(Modifier.width(8.dp))
                        // The state holder itself is passed, not its current value, so the action
                        // remembered here can read toggles made after it was created, as long as
                        // the dialog stays the same.
                        OtgButton(
                            onClick = remember(dialog) { ApplyLateCheckoutAction(dialog, submitEnabledState) },
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(stringResource(R.string.ota_change))
                        }
                    }
                }
            }
        }
    }
}
