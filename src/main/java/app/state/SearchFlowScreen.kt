/*
 * Draws the search-flow screen: a top bar with the search title and, when both stay dates are set,
 * a one-line summary of the date range and day count, then a person-count picker above a bottom
 * bar. The person count comes from the view model's countFlow, collected once and shared by the
 * counter and the bottom bar content. Increment and decrement go through action objects that wrap
 * the view model, so changes come back as new count values that recompose the screen. The date
 * text depends only on args, so it is rebuilt only when the check-in or check-out changes.
 */
package app.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.nav.TopAppBar
import androidx.navigation.NavController
import app.R
import app.di.FormatUtils
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.util.date.DateHelper
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import app.ui2.TopBarWithPadding
import app.cylerel.counterButtons
import ir.cyvimex.search.searchflow.SearchFlowArgs

@Composable
fun SearchFlowScreen(
    navController: NavController,
    args: SearchFlowArgs,
    viewModel: PersonPickerViewModel

    , navigateToSearchResult: (SearchFlowArgs) -> Unit
) {
    // Reading state.value below subscribes this composable, so each new count from the flow
    // recomposes the counter text and its limits.
    val state = viewModel.countFlow.collectAsState()
    Scaffold(
        topBar = {
            val checkIn = args.checkIn
            val checkOut = args.checkOut
            val daysCount = remember(checkIn, checkOut) {
                // Falls back to 0 when either date is missing. Because it is keyed on both dates,
                // the day count is not recomputed on unrelated recompositions.
                mutableStateOf(if (checkIn == null || checkOut == null) 0 else DateHelper.daysBetween(checkIn, checkOut))
            }
            val dateRange = remember(checkIn, checkOut) {
                // Holds a pair of start and end labels, or null when either date is missing,
                // because the early return from run yields null instead of a pair.
                mutableStateOf(
                    checkIn?.let { date -> JalaliDate(date).apply { parts = TimestampDate(date.time) } }?.run {
                        val to = checkOut?.let { date -> JalaliDate(date).apply { parts = TimestampDate(date.time) } }
                            ?: return@run null
                        // A year or month shared by both dates is shown only once
                        if (parts.year != to.parts.year) {
                            "$dayText $monthName2 $yearText" to "${to.dayText} ${to.monthName2} ${to.yearText}"
                        } else if (parts.month != to.parts.month) {
                            "$dayText $monthName2" to "${to.dayText} ${to.monthName2}"
                        } else {
                            // Example: two dates in the same month and year give the pair (start
                            // day, end day plus month name), so the month appears only once, after
                            // the end day.
                            dayText to "${to.dayText} ${to.monthName2}"
                        }
                    }
                )
            }
            val title = when(val type = args.type) {
                is SearchFlowArgs.SearchType.Box -> type.name
                is SearchFlowArgs.SearchType.City -> type.name
                is SearchFlowArgs.SearchType.Province -> type.name
                is SearchFlowArgs.SearchType.Query -> type.value
            }
            Column (
                modifier = Modifier.fillMaxWidth()
            ) {
                // Back pops this screen off the navigation stack.
                TopAppBar(
                    onBack = { navController.popBackStack() },
                    title = title
                )
                // The summary row and its trailing spacer appear only when both dates were given,
                // since dateRange is null otherwise.
                if (dateRange.value != null) {
                    Row (modifier = Modifier.fillMaxWidth().padding(start = 64.dp)) {
                        Text(
                            text = stringResource(R.string.selected_dates_are_from),
                            color = LocalOtgColors.current.textSecondary,
                            style = LocalTypography.current.captionNr
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Both names read the same pair: from supplies its first (start label) and
                        // to its second (end label). The null check above guards these calls.
                        val from = requireNotNull(dateRange.value)
                        val to = requireNotNull(dateRange.value)
                        // Takes the width left after the caption and cuts the single line with an
                        // ellipsis when the start, end and day count do not fit.
                        Text(
                            text = stringResource(
                                R.string.selected_dates_range,
                                from.first,
                                to.second,
                                FormatUtils.formatLocalized(daysCount.value)
                            ),
                            modifier = Modifier.weight(1f).padding(end = 8.dp),
                            color = LocalOtgColors.current.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalTypography.current.bodyMd
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Divider()
            }
        },
        content = {
            Column (
                modifier = Modifier.padding(it)
            ) {
                // The weighted spacer fills the free height, pushing the person picker and bottom
                // bar to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LocalOtgColors.current.textSecondary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.number_of_person),
                        color = LocalOtgColors.current.textSecondary,
                        style = LocalTypography.current.bodyMd
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(
                            R.string.include_the_number_of_babies_in_the_room_count,
                            FormatUtils.formatLocalized(state.value.personCount)
                        ),
                        modifier = Modifier.padding(start = 2.dp),
                        style = LocalTypography.current.bodyNr
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The actions are remembered per view model, so recompositions reuse them. The
                    // flags turn false at the bounds: a count of 20 gives canIncrement false, and
                    // a count of 1 gives canDecrement false.
                    counterButtons(
                        increment = remember(viewModel) { IncrementPersonCountAction(viewModel) },
                        decrement = remember(viewModel) { DecrementPersonCountAction(viewModel) },
                        canIncrement = state.value.personCount < 20,
                        canDecrement = state.value.personCount > 1
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(R.string.how_many_rooms),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = LocalOtgColors.current.textSecondary,
                    style = LocalTypography.current.captionSm)
                Spacer(modifier = Modifier.height(16.dp))
                TopBarWithPadding {
                    // The bottom bar content gets the same collected state, navigation callback
                    // and args, so it works from the count and search this screen uses.
                    with(PersonPickerBottomBarContent(viewModel, navigateToSearchResult, args, state)) { invoke() }
                }
            }
        }
    )
}
