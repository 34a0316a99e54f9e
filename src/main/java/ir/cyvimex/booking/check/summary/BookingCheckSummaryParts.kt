/*
 * Composables for the booking check summary: three fixed text lines from string resources, and a
 * list whose content depends on the calendar load held in BookingCheckState. The list reads the
 * start and end dates and both guest counts from that same state. The caller owns the list's
 * scroll state and the MutableState that opens the guest split, so the split stays open only as
 * long as the caller keeps that state.
 */
package ir.cyvimex.booking.check.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.picker.BookingCheckState
import app.ui.error.errorMessage
import designsystem.ErrorView
import designsystem.LoadingView
import ir.cyvimex.booking.R
import java.text.DateFormat
import java.util.Date

// Written (they stand nowhere): the summary step's title, notice, support label and list, as
// BookingCheckSummaryFragment calls them.

@Composable
internal fun BookingCheckTitle() {
    Text(stringResource(R.string.booking_check_summary_title))
}

@Composable
internal fun BookingCheckNotice() {
    Text(stringResource(R.string.booking_check_summary_notice))
}

@Composable
internal fun SupportCallLabel() {
    Text(stringResource(R.string.booking_check_summary_call_support))
}

/**
 * The chosen dates and guests once the room's calendar has loaded; its load's progress or error
 * (with retry) before that. A tap on the guests row opens or closes their split into guests and
 * extra guests.
 */
@Composable
internal fun BookingCheckSummaryList(
    state: BookingCheckState,
    listState: LazyListState,
    contentPadding: PaddingValues,
    isGuestCountOpen: MutableState<Boolean>,
    onRetry: () -> Unit,
) {
    // Each Result2 case of the calendar load picks one whole view. Only Ok lists the dates and
    // guests, so nothing is listed until the calendar has loaded.
    when (val calendar = state.calendarData) {
        is Result2.Loading -> LoadingView(Modifier.fillMaxSize().padding(contentPadding))
        is Result2.Error -> ErrorView(
            message = errorMessage(calendar.error),
            retryText = stringResource(R.string.try_again),
            onRetry = onRetry,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
        )
        // Empty draws nothing at all, not even the content padding.
        Result2.Empty -> Unit
        is Result2.Ok -> LazyColumn(state = listState, contentPadding = contentPadding) {
            item { SummaryRow(stringResource(R.string.booking_check_summary_check_in), dateText(state.startDate)) }
            item { SummaryRow(stringResource(R.string.booking_check_summary_check_out), dateText(state.endDate)) }
            item {
                // The row shows the sum: for example, 2 persons and 1 extra person give 3. Both
                // parts are only shown in the item below, once it is opened.
                val guests = state.personCount + state.extraPersonCount
                SummaryRow(
                    stringResource(R.string.booking_check_summary_guests),
                    guests.toString(),
                    Modifier.clickable { isGuestCountOpen.value = !isGuestCountOpen.value },
                )
            }
            // This state is read while the list is built, so a tap on the guests row adds or
            // removes the item below on the next composition.
            if (isGuestCountOpen.value) {
                item {
                    Text(
                        stringResource(R.string.booking_check_summary_persons, state.personCount, state.extraPersonCount),
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}

/**
 * A null date gives the "not chosen" text. Any other date is formatted in the medium style of the
 * device's default locale.
 */
@Composable
private fun dateText(date: Date?): String =
    date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        ?: stringResource(R.string.booking_check_summary_not_chosen)

@Composable
private fun SummaryRow(label: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so the guests row's clickable covers the
    // whole row, padding included.
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween puts the label at the start of the row and the value at its end.
        Text(label)
        Text(value)
    }
}
