/*
 * Renders a booking calendar screen inside a Material Scaffold, reading everything from one shared
 * MutableState holding a CalendarStateModel and sending user actions to the fragment's viewModel.
 * The state's calendar result picks the body: a centered loading indicator, a column of check-in
 * and check-out fields above the calendar, an error screen with a retry action, or nothing while
 * idle. The top and bottom bars get the same state holder and fragment, so all three parts draw
 * from the same state value. Because the body reads stateHolder.value, assigning a new state to
 * the holder recomposes the body.
 */
package ir.cyvimex.booking.check.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.check.CalendarStateModel
import bookingui.DateField
import calendarui.CalendarContent
import app.ui2.ErrorScreen
import designsystem.LoadingIndicator
import formatting.toDisplayText
import icons2.CheckInIcon
import icons2.CheckOutIcon
import app.common.result.Result2
import messages.errorMessage

/**
 * The shown code only reads stateHolder and never writes to it, so every change on screen depends
 * on the holder being given new values from outside this function.
 */
@Composable
fun BookingCheckCalendarScaffold(
    stateHolder: MutableState<CalendarStateModel>,
    fragment: BookingCheckCalendarFragment
) {
    // Both bars take the same two arguments as the body, so they see the same state snapshot on
    // each recomposition.
    Scaffold(
        topBar = { ScaffoldContent(stateHolder, fragment) },
        bottomBar = { RtlContent(stateHolder, fragment) },
        content = { innerPadding ->
            val state = stateHolder.value
            when (val contentState = state.calendar) {
                is Result2.Loading -> Box(Modifier.fillMaxSize()) {
                    // Here innerPadding is not applied, so the indicator is centered in the whole
                    // content slot rather than in the area between the bars.
                    LoadingIndicator(Modifier.align(Alignment.Center))
                }

                is Result2.Success -> {
                    // Start and end padding are resolved against the current layout direction, so
                    // the column stays clear of the bars in both left-to-right and right-to-left
                    // layouts.
                    Column(
                        Modifier
                            .padding(
                                PaddingValues(
                                    start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                                    top = innerPadding.calculateTopPadding(),
                                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                                    bottom = innerPadding.calculateBottomPadding()
                                )
                            )
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        // The two date fields split the row equally through weight(1f), with an
                        // 8dp spacer between them.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.surface)
                                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                        ) {
                            // Recomputed only when the selected day or the time source changes.
                            val checkInDate by remember(state.selection.startDay) {
                                // When state.checkInDay is null, the field gets a null date, and
                                // the cached value is refreshed only when selection.startDay
                                // changes.
                                mutableStateOf(state.checkInDay?.date)
                            }
                            val checkInTime by remember(state.checkInTime) {
                                // The key is the checkInTime object itself, compared by equality,
                                // and the display text is rebuilt only when that key changes.
                                mutableStateOf(toDisplayText(state.checkInTime.value))
                            }
                            DateField(
                                Modifier.weight(1f),
                                CheckInIcon,
                                stringResource(2131886288),
                                if (state.formatCheckInTime) {
                                    // When formatCheckInTime is true, the time text is inserted as
                                    // a format argument into a string resource. Otherwise the raw
                                    // text is shown, and the check-out field has no such option.
                                    stringResource(2131886289, checkInTime)
                                } else checkInTime,
                                checkInDate,
                                fragment.viewModel::clearSelection
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // This works like check-in: it is keyed on selection.endDay and gives
                            // null when checkOutDay is null.
                            val checkOutDate by remember(state.selection.endDay) {
                                mutableStateOf(state.checkOutDay?.date)
                            }
                            val checkOutTime by remember(state.checkOutTime) {
                                mutableStateOf(toDisplayText(state.checkOutTime.value))
                            }
                            // Clearing here calls clearEndSelection, while the check-in field's
                            // clear action calls clearSelection.
                            DateField(
                                Modifier.weight(1f),
                                CheckOutIcon,
                                stringResource(2131886291),
                                checkOutTime,
                                checkOutDate,
                                fragment.viewModel::clearEndSelection
                            )
                        }
                        // The calendar gets the loaded data from the Success result, the current
                        // selection, the nightly flags and the check-in time. Day taps are sent to
                        // selectDay and nightly toggles to changeNightly.
                        CalendarContent(
                            contentState.data,
                            state.selection,
                            fragment.viewModel::selectDay,
                            state.isNightly,
                            state.canChangeNightly,
                            fragment.viewModel::changeNightly,
                            state.checkInTime,
                            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
                        )
                    }
                }

                is Result2.Failure -> ErrorScreen(
                    errorMessage(contentState.error),
                    stringResource(2131887658),
                    fragment.viewModel::retryFetchCalendar,
                    Modifier.fillMaxSize()
                )

                // Idle draws nothing, which leaves the content slot empty between the bars.
                Result2.Idle -> {}
            }
        })
}
