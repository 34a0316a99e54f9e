/*
 * Draws the date picker's body according to the load result of its months. It shows a centered
 * indicator while loading, an error card with retry on failure, and two date fields above the
 * calendar on success. The fields and the calendar read and write one shared DatePickerState, so a
 * day tap updates the selection, and that change re-keys the remembered start and end dates.
 * Tapping a field clears that end of the selection.
 */
package app.datepicker2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.errors.resolveText
import app.icons.EndDateIcon
import app.icons.StartDateIcon
import app.text2.StringResources
import app.ui.input.DateField
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry

@Composable
internal fun SearchResultsContent(
    innerPadding: PaddingValues,
    state: MutableState<DatePickerState>,
    onRetry: () -> Unit,
) {
    // Holding months in a local val lets the when smart-cast it, so the Ok branch can use
    // months.data directly.
    val months = state.value.months
    when (months) {
        is Result2.Loading -> {
            // The box fills the space so that the indicator sits at its center.
            Box(modifier = Modifier.fillMaxSize()) {
                BottomSheetIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is Result2.Ok -> {
            // Each side of innerPadding is resolved against the current layout direction and
            // rebuilt as padding, which keeps the scaffold's insets around the whole column.
            Column(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                            top = innerPadding.calculateTopPadding(),
                            end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = innerPadding.calculateBottomPadding(),
                        )
                    )
                    .fillMaxSize()
            ) {
                // The two fields share the row with equal weight and are separated by 8 dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                ) {
                    // Date of the selected start day, looked up in the loaded months
                    val startDate = remember(state.value.selection.startPosition) {
                        // The lookup is keyed on startPosition, so it runs again when the start
                        // day changes and otherwise keeps its last date.
                        val value = state.value
                        val position = value.selection.startPosition
                        val date = if (position != null) {
                            // For a start at monthIndex 2 and dayIndex 14, the date is days[14] of
                            // the third loaded month; if months hold no data, the date is null.
                            value.months.dataOrNull()?.get(position.monthIndex)?.let { month ->
                                month.days[position.dayIndex].date
                            }
                        } else {
                            null
                        }
                        mutableStateOf(date)
                    }
                    // Tapping the start field stores a copy of the state whose selection has its
                    // start cleared, which re-keys the lookup above.
                    DateField(
                        icon = StartDateIcon,
                        label = StringResources.get(2131888115),
                        supportingText = null,
                        date = startDate.value,
                        modifier = Modifier.weight(1f),
                        onClick = { state.value = state.value.copy(selection = state.value.selection.clearStart()) },
                    )
                    Spacer(Modifier.width(8.dp))
                    // Date of the selected end day, looked up in the loaded months
                    val endDate = remember(state.value.selection.endPosition) {
                        // Same lookup as for the start, keyed on endPosition instead.
                        val value = state.value
                        val position = value.selection.endPosition
                        val date = if (position != null) {
                            value.months.dataOrNull()?.get(position.monthIndex)?.let { month ->
                                month.days[position.dayIndex].date
                            }
                        } else {
                            null
                        }
                        mutableStateOf(date)
                    }
                    // Tapping the end field stores a selection passed through clearEnd.
                    DateField(
                        icon = EndDateIcon,
                        label = StringResources.get(2131888116),
                        supportingText = null,
                        date = endDate.value,
                        modifier = Modifier.weight(1f),
                        onClick = { state.value = state.value.copy(selection = state.value.selection.clearEnd()) },
                    )
                }
                // Fixed 24 dp gap between the date row and the calendar.
                Spacer(Modifier.height(24.dp))
                // Each day tap replaces the shared selection with selection.select(position),
                // which recomposes the calendar and re-keys the field lookups when a position
                // changes.
                DatePickerCalendar(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    months = months.data,
                    selection = state.value.selection,
                    showDebugInfo = state.value.showDebugInfo,
                    onDayClick = { position ->
                        state.value = state.value.copy(selection = state.value.selection.select(position))
                    },
                )
            }
        }

        is Result2.Error -> {
            // The card title is text resolved from the error, and retrying is left to the caller's
            // onRetry.
            ErrorWithRetry(
                cardTitle = resolveText(months.error),
                retryText = StringResources.get(2131887658),
                onRetry = onRetry,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Empty and any other result draw nothing, leaving the area blank.
        Result2.Empty -> {}

        else -> {}
    }
}
