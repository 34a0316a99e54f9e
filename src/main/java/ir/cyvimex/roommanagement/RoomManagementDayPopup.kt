package ir.cyvimex.roommanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.CellPosition
import app.model.HostRoomDay
import app.theme.LocalAppColors
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import showcase.ShowcaseContent
import showcase.ShowcaseState
import showcase.showTouchSuspender

/**
 * Written (the first commit's RoomManagementBoxContent calls these and they stand nowhere): the
 * selected day's popup, the day event's handler and the guide's full-day step.
 */

/** A day event opens the sheet that the box content hands it. */
internal class DayEventHandler(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
) : (CellPosition) -> Unit {
    override fun invoke(position: CellPosition) {
        scope.launch { sheetState.expandSwipeableCoroutine() }
    }
}

/** Closing the day popup drops the screen's focused day. */
internal class DismissDayPopupAction(private val fragment: RoomManagementFragment) : () -> Unit {
    override fun invoke() {
        val state = fragment.viewModel.state
        state.value = state.value.copy(setFocus = null)
    }
}

/** The focused day's details: its price, and whether it is blocked or has a last-second rate. */
internal class DayPopupContent(private val day: HostRoomDay) {
    @Composable
    operator fun invoke() {
        val colors = LocalAppColors.current
        Column(Modifier.background(colors.surface).padding(8.dp)) {
            Text(stringResource(R.string.room_calendar_price, day.price.toLong().toString()), fontSize = 12.sp, color = colors.textPrimary)
            if (day.blockedType != HostRoomDay.BlockedType.NotBlocked) {
                Text(stringResource(R.string.room_day_popup_blocked), fontSize = 12.sp, color = colors.textSecondary)
            }
            day.lastSecondRange?.let {
                Text(
                    stringResource(R.string.room_day_popup_last_second, it.percent, it.startHour, it.endHour),
                    fontSize = 12.sp,
                    color = colors.textSecondary,
                )
            }
        }
    }
}

/** The full-day step's text. */
@Composable
internal fun FullDayStepDescription() {
    Text(stringResource(R.string.room_tour_full_day))
}

/** A guide step whose text is a composable body, over the step's buttons. */
@Composable
internal fun ShowcaseCustomTooltip(
    state: ShowcaseState,
    body: @Composable () -> Unit,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>?,
) {
    if (state.visible) {
        showTouchSuspender(state.bound) {
            Column {
                body()
                ShowcaseContent(primary, secondary)
            }
        }
    }
}
