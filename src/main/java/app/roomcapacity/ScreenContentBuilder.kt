/*
 * Adds the rows of a room capacity form to a lazy list: a header, person and extra-person counters
 * with a live capacity total, a time section, a nightly-rental checkbox with its note, check-in
 * and check-out hour dropdowns, and minimum and maximum booking nights. Every field reads the
 * current RoomCapacityState from the shared State and reports edits back through the view model,
 * either as a RoomCapacityEvent or through listener objects. The class is itself the list content
 * function, so the whole form is built by one invoke call on the list scope.
 */
package app.roomcapacity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import app.booking.ui.DropdownField
import app.booking.ui.LabelText
import app.booking.ui.NumberField
import app.booking.ui.TitledTextRow
import app.R
import app.common.text.toPersianDigits
import widgets.SpacerBox
import app.theme.LocalAppColors
import app.theme.LocalTypography

/** Builds the items of the room capacity form list. */
internal class ScreenContentBuilder(
    private val viewModel: RoomCapacityViewModel,
    private val state: State<RoomCapacityState>
) : (LazyListScope) -> Unit {

    /**
     * Items are added in a fixed order, and it sets their top-to-bottom order on screen. Each item
     * reads state.value inside its own composable block, so a state change recomposes the items
     * that read it.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { CapacityHeader() }

        scope.item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The person count and extra-person count are edited through listener objects
                // built from the view model, not through inline lambdas like the booking-night
                // fields further down.
                NumberField(
                    title = localizedString(R.string.roomcapacity__personcount),
                    value = state.value.personCount,
                    suffix = localizedString(R.string.reservation__count),
                    onValueChange = RoomPersonCountListener(viewModel),
                )
                NumberField(
                    title = localizedString(R.string.roomcapacity__extrapersoncount),
                    value = state.value.extraPersonCount,
                    suffix = localizedString(R.string.reservation__count),
                    onValueChange = RoomExtraPersonCountListener(viewModel)
                )
                Spacer(Modifier.height(8.dp))

                // Builds a one-line sum with the two counts and their total in ExtraBold. For
                // example, with personCount 4 and extraPersonCount 2 it shows the capacity label,
                // then 4 with the count unit, plus 2 with the bed unit, equals 6 with the count
                // unit, and then a fixed closing phrase.
                Text(
                    text =
                        buildAnnotatedString {
                            append(localizedString(R.string.reservation__capacity))
                            append(": ")
                            withStyle(SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                                append(
                                    "${state.value.personCount.formatIntPersian()} ${localizedString(R.string.reservation__count)}"
                                )
                            }
                            append(" + ")
                            withStyle(SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                                append(
                                    "${state.value.extraPersonCount.formatIntPersian()} ${localizedString(R.string.roomcapacity__bed)}"
                                )
                            }
                            append(" = ")
                            withStyle(SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                                // Takes one snapshot of the state so both operands of the total
                                // come from the same state object.
                                val current = state.value
                                // The sum is converted to Double because the total goes through
                                // formatNumberPersian, while the two single counts use
                                // formatIntPersian.
                                append("${(current.personCount + current.extraPersonCount).toDouble().formatNumberPersian()} ${localizedString(R.string.reservation__count)}")
                            }
                            append(" ")
                            append("در مجموع")
                        },
                    style = LocalTypography.current.bodyMd
                )
            }
        }

        scope.item { TimeSection() }
        scope.item {
            TitledTextRow(
                title = localizedString(R.string.roomcapacity__nightlyunit)
            )
            // The checked mark always mirrors isNightlyRoom from the state. Clicking the box does
            // not toggle it here; it only sends an event to the view model.
            CheckboxRow(
                title = localizedString(R.string.roomcapacity__rentnightlyunit).toPersianDigits(),
                isChecked = state.value.isNightlyRoom,
                onCheckChanged = { viewModel.onEvent(RoomCapacityEvent.Close) }
            )
            // The explanatory note is hard-coded rather than taken from resources. It is limited
            // to three lines in the secondary text color.
            Text(
                text =
            buildAnnotatedString {
                append("در صورت انتخاب این گزینه اقامتگاه شما در دسته\u200cی")
                append(" ")
                // The highlighted phrase in the middle of the note is drawn in the accent color
                // and ExtraBold.
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.accent,
                        fontWeight = FontWeight.ExtraBold
                    )
                ) {
                    append("اقامتگاه\u200cهای شبانه")
                }
                append(" ")
                append("قرار می\u200cگیرد.")
            },
                style = LocalTypography.current.bodySm,
                color = LocalAppColors.current.textSecondary,
                maxLines = 3
            )
        }
        scope.item {
            LabelText(
                label = localizedString(R.string.roomcapacity__checkin)
            )
            Spacer(Modifier.height(8.dp))
            // A new ArrayList is built from hourOptions on every recomposition, so the dropdown
            // gets its own copy of the options. A null selection is ignored, and only the chosen
            // item's key goes to the view model.
            DropdownField(
                modifier = Modifier,
                label = localizedString(R.string.roomcapacity__checkinstart),
                list = ArrayList(state.value.hourOptions),
                placeholder = localizedString(R.string.roomcapacity__checkinhint).toPersianDigits(),
                enabled = true,
                supportingText = "",
                selectedItem = state.value.checkInStartTime,
                onSelectionChanged = { it?.let { item -> viewModel.onEvent(RoomCapacityEvent.SelectCheckInStartTime(item.key)) } }
            )
            Spacer(Modifier.height(8.dp))
            // The check-in end time is only asked for units that are not rented nightly
            AnimatedVisibility(visible = !state.value.isNightlyRoom) {
                Spacer(Modifier.height(12.dp))
                // Uses the same hour options and null handling as the check-in start dropdown, but
                // sends SelectCheckInEndTime instead. It is animated in and out whenever
                // isNightlyRoom changes.
                DropdownField(
                    modifier = Modifier,
                    label = localizedString(R.string.roomcapacity__checkinend),
                    list = ArrayList(state.value.hourOptions),
                    placeholder = localizedString(R.string.roomcapacity__checkinendhint).toPersianDigits(),
                    enabled = true,
                    supportingText = "",
                    selectedItem = state.value.checkInEndTime,
                    onSelectionChanged = { it?.let { item -> viewModel.onEvent(RoomCapacityEvent.SelectCheckInEndTime(item.key)) } }
                )
            }
        }
        scope.item {
            LabelText(
                label = localizedString(R.string.roomcapacity__checkout)
            )
            Spacer(Modifier.height(8.dp))
            // The check-out hour follows the same pattern as the check-in dropdowns: the options
            // are copied, a null selection is skipped, and the key is sent as SelectCheckOutTime.
            DropdownField(
                modifier = Modifier,
                label = localizedString(R.string.roomcapacity__nightlylatecheckout),
                list = ArrayList(state.value.hourOptions),
                placeholder = localizedString(R.string.search).toPersianDigits(),
                enabled = true,
                supportingText = "",
                selectedItem = state.value.checkOutTime,
                onSelectionChanged = { it?.let { item -> viewModel.onEvent(RoomCapacityEvent.SelectCheckOutTime(item.key)) } }
            )
            Spacer(Modifier.height(12.dp))
            // Closes the check-out block with a SpacerBox between two fixed spacers, before the
            // booking-nights section starts.
            SpacerBox()
            Spacer(Modifier.height(8.dp))
        }

        scope.item {
            TitledTextRow(
                title = localizedString(R.string.reservation_nights)
            )
            // The minimum and maximum nights are each sent to the view model as separate events
            // with the raw value. Nothing in this builder compares one against the other.
            NumberField(
                title = localizedString(R.string.minimum),
                value = state.value.minimumBookingNights,
                subtitle = localizedString(R.string.roomcapacity__minimumbookingnights),
                suffix = localizedString(R.string.night),
                onValueChange = { viewModel.onEvent(RoomCapacityEvent.SetMinBookingNights(it)) }
            )
            Spacer(Modifier.height(6.dp))
            NumberField(
                title = localizedString(R.string.maximum),
                value = state.value.maximumBookingNights,
                subtitle = localizedString(R.string.roomcapacity__maximumbookingnights),
                suffix = localizedString(R.string.night),
                onValueChange = { viewModel.onEvent(RoomCapacityEvent.SetMaxBookingNights(it)) }
            )
            // The 36dp spacer at the end of the last item leaves room below the final field at the
            // bottom of the list.
            Spacer(Modifier.height(36.dp))
        }
    }
}
