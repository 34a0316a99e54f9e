/*
 * Builds the search flow's date-picker screen: a top bar titled from the search target, a body
 * with start and end date fields above a month calendar, and a bottom bar holding the picker
 * content. All three parts read one State collected from the view model's uiState, so a state
 * change recomposes them together. Clicks are passed as callable objects that act on the view
 * model and are remembered per view model instance. The calendar area switches on the load result
 * and shows a month list, an error with retry, a centered spinner, or nothing.
 */
package app.searchflow.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.result.AppOptions
import app.common.result.Result2
import app.common.result.toMessage
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.calendar.ui.MonthList
import app.ui.inputs.DateField
import icons2.CalendarIcon
import icons2.CheckInIcon
import icons2.CheckOutIcon
import ir.cyvimex.search.searchflow.SearchFlowArgs

@Composable
internal fun SearchFlowContent(
    args: SearchFlowArgs,
    navController: NavController,
    viewModel: DatePickerViewModel,
    appOptionsProvider: AppOptions
) {
    // The State from collectAsState is created once here and also passed to TopBarContent and
    // DatePickerScreenContent, so every part of the screen observes the same subscription.
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The when is an expression with no else branch, so adding a new SearchType
                // subtype stops this from compiling until it gets a branch; Query is the only case
                // titled by its value instead of its name.
                val title = when(val type = args.type) {
                    is SearchFlowArgs.SearchType.Box -> type.name
                    is SearchFlowArgs.SearchType.City -> type.name
                    is SearchFlowArgs.SearchType.Province -> type.name
                    is SearchFlowArgs.SearchType.Query -> type.value
                }
                // The back action only calls navigateUp and leaves the selection held in the view
                // model as it is.
                AppBar(
                    { navController.navigateUp() },
                    title,
                    TopBarContent(
                        viewModel = viewModel,
                        flags = appOptionsProvider,
                        debugInfoState = uiState,
                    ),
                )
                Divider()
            }
        },
        bottomBar = {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                // The bottom bar is forced to right-to-left layout through LocalLayoutDirection
                // whatever the device locale is; only content inside this provider is affected.
                DatePickerScreenContent(
                    navigator = navController,
                    baseParams = args,
                    stateHolder = uiState,
                    viewModel =  viewModel,
                )
            }
        },
        content = { padding ->
            val state by uiState
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                Spacer(Modifier.height(16.dp))
                // Icon and caption row above the date fields; the icon has no content description,
                // so accessibility services skip it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = CalendarIcon.getCalendarIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = LocalOtgColors.current.textSecondary
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(2131888117),
                        color = LocalOtgColors.current.textSecondary,
                        style = LocalTypography.current.bodySm,
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // Clicking the check-in field clears both dates (ClearSelectedDatesReference), so
                    // selection restarts from the start date.
                    DateField(
                        modifier = Modifier.weight(1f),
                        icon = CheckInIcon.CheckInIcon,
                        label = stringResource(2131888115),
                        null,
                        date = remember(state.dateRange.rangeStart()) {
                            // Keyed on rangeStart, so getStartDate is called again only when the
                            // range start changes; for example, picking only an end day leaves
                            // rangeStart equal and this field keeps its cached value.
                            mutableStateOf(state.getStartDate())
                        }.value,
                        onClick = remember(viewModel) { ClearSelectedDatesReference(viewModel) },
                    )
                    Spacer(Modifier.width(8.dp))
                    DateField(
                        modifier = Modifier.weight(1f),
                        icon = CheckOutIcon.CheckOutIcon,
                        label = stringResource(2131888116),
                        null,
                        date = remember(state.dateRange.rangeEnd()) {
                            // Same caching as the start field but keyed on rangeEnd, so changes
                            // only to the start of the range do not recompute this date.
                            mutableStateOf(state.getEndDate())
                        }.value,
                        onClick = remember(viewModel) { SetRangeStartAction(viewModel) },
                    )
                }
                Spacer(Modifier.height(8.dp))

                // Copied into a local val so the when below can smart cast it; smart casts do not
                // apply to the delegated state property.
                val calendarData = state.calendarData
                when(calendarData) {
                    is Result2.Ok -> {
                        // The selection passed in is the same dateRange the date fields read, so
                        // after a day click through DayClickAction the calendar and both fields
                        // redraw from the same emitted state.
                        MonthList(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                            months = calendarData.data,
                            selection = state.dateRange,
                            showDebugInfo = state.showDebugInfo,
                            onDaySelect = remember(viewModel) { DayClickAction(viewModel) }
                        )
                    }
                    // Empty draws nothing, so only the caption and the two date fields are
                    // visible.
                    Result2.Empty -> {}
                    is Result2.Error -> {
                        // The error text is built with the current context, and the retry action
                        // is remembered per view model so its identity stays stable across
                        // recompositions.
                        ErrorWithRetry(
                            text = calendarData.error.toMessage(LocalContext.current),
                            hint = stringResource(2131888374),
                            onAction = remember(viewModel) { RefreshCalendarAction(viewModel) },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    is Result2.Loading -> {
                        // Loading takes the remaining space and centers the indicator in it.
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            BottomSheetIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                }
            }

        }
    )
}
