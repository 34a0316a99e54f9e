/*
 * Lays out a vertical calendar section: a heading string, the month grid from CalendarContent, the
 * StatusSection rows, then a button row and a divider. The composable holds no state. The
 * selection and both visibility flags come from the caller, and every user action goes back
 * through the passed callbacks. Day taps are forwarded as CellPosition values.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.TimeOfDay
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.theme.ButtonWithShape
import app.theme.ButtonWithSlotAndShape
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun NightlyCalendarSection(
    modifier: Modifier,
    isDayPriceVisible: Boolean,
    isNightlyStatusVisible: Boolean,
    days: List<MonthEntity<DayPriceEntity>>,
    dateSelection: RangeCalendarSelection,
    onDaySelect: (CellPosition) -> Unit,
    onToggleNightlyStatus: (Boolean) -> Unit,
    onClearDateSelection: () -> Unit,
    onShowCalendarGuideClicked: () -> Unit
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2131886511),
            style = LocalTypography.current.bodyMd,
            color = LocalOtgColors.current.primary
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The flags are passed under other names: isDayPriceVisible goes in as isRangeMode and
        // isNightlyStatusVisible as showEdges. The check-in time is fixed at TimeOfDay(0, 0), and
        // the grid receives isEnabled = false.
        CalendarContent(
            months = days,
            selection = dateSelection,
            onDaySelect = onDaySelect,
            isRangeMode = isDayPriceVisible,
            showEdges = isNightlyStatusVisible,
            onToggleNightlyStatus = onToggleNightlyStatus,
            checkInTime = TimeOfDay(0, 0),
            isEnabled = false,
            modifier = Modifier.fillMaxWidth()
        )
        // The argument is always true here, so both status rows are drawn.
        StatusSection(isVisible = true)
        Spacer(modifier = Modifier.height(24.dp))

        Row {
            // Clearing is possible once either end of the range is set
            val isButtonActive = dateSelection.rangeEnd() != null || dateSelection.rangeStart() != null

            // The wrapper only forwards to onClearDateSelection and adds no other effect.
            val onClearDateClicked = {
                onClearDateSelection()
            }
            // The button is disabled only while both range ends are null. For example, a start
            // date with no end date still enables it.
            ButtonWithShape(
                onClick = onClearDateClicked,
                enabled = isButtonActive,
                content = ButtonSingletons.normalButtonLambda
            )
            // The weighted spacer takes all leftover width in the row, which pushes the guide
            // button to the far end.
            Spacer(modifier = Modifier.weight(1f))
            // Its content is the shared ButtonSingletons lambda, and a click only forwards
            // onShowCalendarGuideClicked.
            ButtonWithSlotAndShape(
                onClick = onShowCalendarGuideClicked,
                content = ButtonSingletons.normalTextButtonLambda
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        Divider()
    }
}
