/*
 * Composable column content for the room management screen. It draws a bordered block with the
 * selection type toggle, the months calendar, a settings header and an animated message, then the
 * booking options, pricing and room settings sections. Selection, price labels, click event and
 * message are read from the shared GuideSelectorState. Months and room info come from two Result2
 * values that must be Ok. Validation messages derived from the selection, where null means valid,
 * set which buttons are enabled and what each callback receives, and several children report their
 * positions to the ShowcaseManager for the guide.
 */
package ir.cyvimex.roommanagement

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import booking.BookingOptionsSection
import booking.MonthsList
import booking.PricingSection
import booking.RoomSettingsSection
import booking.SettingsHeader
import booking.TypeSelector
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import guide.GuideTarget
import kotlinx.coroutines.CoroutineScope
import app.model.DayEntity
import model.FormViewModel
import app.model.HostRoom
import app.model.HostRoomManagementInfo
import app.model.MonthEntity
import theme.LocalAppColors
import ui.SheetHandle
import java.util.Date

/**
 * The three SheetHandle values each go to a different action: clickHandler to the pricing sheet,
 * actionHandler to the room status action and secondaryHandler to the room settings sheet. The
 * SnapshotStateMap of guide targets to rects is passed on to MonthsList.
 */
class RoomManagementSection(
    private val uiStateHolder: MutableState<GuideSelectorState>,
    private val sectionsState: Result2<List<MonthEntity<FormViewModel>>>,
    private val guideController: ShowcaseManager,
    private val fragment: RoomManagementFragment,
    private val navigator: CoroutineScope,
    private val clickHandler: SheetHandle,
    private val roomLiveState: Result2<HostRoomManagementInfo>,
    private val actionHandler: SheetHandle,
    private val secondaryHandler: SheetHandle,
    private val imageLoader: SnapshotStateMap<GuideTarget, Rect>
) : @Composable ColumnScope.() -> Unit {

    /**
     * uiStateHolder.value is read throughout composition, so any change to GuideSelectorState
     * recomposes this body and recomputes every derived message.
     */
    @Composable
    override fun invoke(section: ColumnScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bordered block uses a 1dp stroke in the theme's surface color, with corners
            // rounded to 8 percent of the shape size.
            val border = BorderStroke(1.dp, LocalAppColors.current.surface)
            Column(
                modifier = Modifier.border(border.width, border.brush, RoundedCornerShape(8)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val viewModel: RoomManagementViewModel = fragment.viewModel
                val selection: CalendarSelection = uiStateHolder.value.selection
                // TypeSelector gets the fragment view model's two selection switchers as function
                // references and reports its position as the selection type step.
                TypeSelector(
                    Modifier.onGloballyPositioned(SelectionTypePositionedHandler(guideController)),
                    selection,
                    viewModel::changeToDiscreteSelection,
                    viewModel::changeToRangeSelection
                )
                val selection2: CalendarSelection = uiStateHolder.value.selection
                // Precondition: the months must already be loaded, because a sectionsState that is
                // not Result2.Ok makes this cast throw during composition.
                val viewModel2 = sectionsState as Result2.Ok<List<MonthEntity<FormViewModel>>>
                val days: List<MonthEntity<FormViewModel>> = viewModel2.data
                val animateState: Map<Date, FormViewModel> = uiStateHolder.value.priceLabels
                // getOrNull lets room info be absent here; without it, the default minimum
                // restriction passed to MonthsList is 0.
                val room: HostRoomManagementInfo? = roomLiveState.getOrNull()
                val defaultMinRestriction2: Int = room?.defaultMinRestriction ?: 0
                // MonthsList gets the day click handler, the guide rect map and the state's click
                // event, and it reports its own position as the calendar step.
                MonthsList(
                    days,
                    defaultMinRestriction2,
                    animateState,
                    selection2,
                    CalendarDayClickHandler(fragment),
                    Modifier.onGloballyPositioned(CalendarPositionedHandler(guideController)),
                    imageLoader,
                    uiStateHolder.value.clickEvent
                )
                SettingsHeader()
                // AnimatedContent animates between successive message values, and MessageContent
                // draws each one.
                AnimatedContent(uiStateHolder.value.message, content = MessageContent(fragment))
            }
            Spacer(Modifier.height(12.dp))
            // The when expressions below have no else branch, so CalendarSelection's only direct
            // subtypes are RangeCalendarSelection and DiscreteCalendarSelection.
            val selection3 = uiStateHolder.value.selection
            val viewModel3 = uiStateHolder.value.selection
            val days2 = (sectionsState as Result2.Ok<List<MonthEntity<FormViewModel>>>).data
            // These are the selected days found within the loaded months, and only error2's
            // conflict check uses them.
            val list = viewModel3.selectedItems(days2)
            // This is the validation text for actions that only need a complete selection, and
            // null means valid. A range checks its start before its end, so a range with no day
            // reports checkin_required and one with only a start checkout_required.
            val error: String? = when (selection3) {
                is RangeCalendarSelection -> {
                    if (selection3.rangeStart() == null) {
                        stringResource(R.string.checkin_required)
                    } else if (selection3.rangeEnd() == null) {
                        stringResource(R.string.checkout_required)
                    } else {
                        null
                    }
                }
                is DiscreteCalendarSelection -> {
                    if (!selection3.hasSelection()) {
                        stringResource(R.string.day_required)
                    } else {
                        null
                    }
                }
            }
            // error2 runs the completeness checks first and then reports
            // selected_days_shouldnt_be_conflict when any selected day is not enabled. For
            // example, a range with only a start still reports checkout_required, while a full
            // range that covers one disabled day reports the conflict.
            val error2: String? = when (selection3) {
                is RangeCalendarSelection -> {
                    if (selection3.rangeStart() == null) {
                        stringResource(R.string.checkin_required)
                    } else if (selection3.rangeEnd() == null) {
                        stringResource(R.string.checkout_required)
                    } else if (!areAllItemsEnabled(selection3, list)) {
                        stringResource(R.string.selected_days_shouldnt_be_conflict)
                    } else {
                        null
                    }
                }
                is DiscreteCalendarSelection -> {
                    if (!selection3.hasSelection()) {
                        stringResource(R.string.day_required)
                    } else if (!areAllItemsEnabled(selection3, list)) {
                        stringResource(R.string.selected_days_shouldnt_be_conflict)
                    } else {
                        null
                    }
                }
            }
            // error3 and error4 run the same checks as error, so all three are null at the same
            // time.
            val error3: String? = when (selection3) {
                is RangeCalendarSelection -> {
                    if (selection3.rangeStart() == null) {
                        stringResource(R.string.checkin_required)
                    } else if (selection3.rangeEnd() == null) {
                        stringResource(R.string.checkout_required)
                    } else {
                        null
                    }
                }
                is DiscreteCalendarSelection -> {
                    if (!selection3.hasSelection()) {
                        stringResource(R.string.day_required)
                    } else {
                        null
                    }
                }
            }
            val error4: String? = when (selection3) {
                is RangeCalendarSelection -> {
                    if (selection3.rangeStart() == null) {
                        stringResource(R.string.checkin_required)
                    } else if (selection3.rangeEnd() == null) {
                        stringResource(R.string.checkout_required)
                    } else {
                        null
                    }
                }
                is DiscreteCalendarSelection -> {
                    if (!selection3.hasSelection()) {
                        stringResource(R.string.day_required)
                    } else {
                        null
                    }
                }
            }
            // Each option's enabled flag and its callback are built from the same message, so a
            // disabled button and its callback agree. The last callback navigates only when error
            // is null.
            BookingOptionsSection(
                Modifier.onGloballyPositioned(BookingOptionsPositionedHandler(guideController)),
                error == null,
                BookingOptionsFirstAction(error, fragment),
                error3 == null,
                BookingOptionsSecondAction(error3, fragment),
                error4 == null,
                BookingOptionsThirdAction(error4, fragment),
                error == null,
                ErrorOrSelectAction(error, fragment)
            )
            Spacer(Modifier.height(12.dp))
            // This is false for an empty selection as well as for a conflict, because
            // areAllItemsEnabled checks hasSelection first.
            val allItemsEnabled = areAllItemsEnabled(selection3, selection3.selectedItems(days2))
            // ClearSelectionAction2, PricingSelectionAction, PricingSheetAction and
            // PricingOpenAction take no message. PricingSelectedDaysAction is gated by error2, so
            // conflicting days disable it. The remaining pairs use error.
            PricingSection(
                null,
                error == null,
                allItemsEnabled,
                ErrorOrSelectAltAction(error, fragment),
                ClearSelectionAction2(fragment),
                error2 == null,
                PricingSelectedDaysAction(error2, fragment),
                PricingSelectionAction(selection3, fragment),
                PricingSheetAction(navigator, clickHandler),
                error == null,
                PricingErrorOrOpenAction(error, fragment),
                PricingOpenAction(fragment)
            )
            Spacer(Modifier.height(12.dp))
            // Precondition: room info must be loaded, because a roomLiveState that is not
            // Result2.Ok makes this cast throw.
            val roomInfo = (roomLiveState as Result2.Ok<HostRoomManagementInfo>).data
            val status = roomInfo.status
            // The last flag is true only for Active or InActive status. RoomStatusAction receives
            // the whole room result together with actionHandler.
            RoomSettingsSection(
                null,
                roomInfo.status,
                RoomStatusAction(roomLiveState, navigator, fragment, actionHandler),
                RoomSettingsFirstAction(fragment),
                RoomSettingsSecondAction(fragment),
                status == HostRoom.Status.Active || status == HostRoom.Status.InActive,
                RoomSettingsSheetAction(navigator, secondaryHandler)
            )
        }
    }

    /**
     * This helper lives in the companion object so it needs no instance. It feeds both error2 and
     * the pricing flag.
     */
    companion object {
        // True when the selection is complete and every selected day is enabled.
        fun areAllItemsEnabled(selection: CalendarSelection, list: List<DayEntity<FormViewModel>>): Boolean {
            // An empty selection is never treated as all enabled, even though an empty list would
            // pass the loop below.
            if (!selection.hasSelection()) return false
            // The loop stops at the first disabled day, so for days that are enabled, disabled,
            // enabled it returns false on the second.
            for (day in list) {
                if (!day.data.isEnabled) {
                    return false
                }
            }
            return true
        }
    }
}
