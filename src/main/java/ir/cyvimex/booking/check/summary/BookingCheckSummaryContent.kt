/*
 * Renders the booking check summary sheet from a BookingCheckState. It checks the calendar load
 * result first and looks at the price details result only after that. Loading shows a centered
 * indicator, an error shows a retry box that calls back into the fragment, and Empty draws
 * nothing. Once calendar data is ready, it lays out a property header from the fragment args, a
 * date and guest section built from the selected dates, and a price summary grouped by nightly
 * price. Every user action is forwarded to the fragment, while the guest picker's expanded flag
 * lives in a MutableState owned by the caller.
 */
package ir.cyvimex.booking.check.summary

import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.picker.BookingCheckState
import bookingcheck.DateAndGuestSection
import bookingcheck.PriceSummary
import app.util.date.LocalDate
import calendar.daysBetween
import app.ui2.BottomSheetIndicator
import components.ErrorWithRetry
import app.ui2.GlideImage
import format.persian
import format.toPersianDigits
import ir.cyvimex.booking.R
import result.Price
import app.common.result.Result2
import text.resolveText
import theme.AppTheme
import time.TimestampDate
import kotlin.math.roundToInt

@Composable
fun BookingCheckSummaryContent(
    contentPadding: PaddingValues,
    uiState: State<BookingCheckState>,
    scrollState: ScrollState,
    fragment: BookingCheckSummaryFragment,
    isGuestPickerExpanded: MutableState<Boolean>
) {
    // The rest of the sheet is drawn only when the calendar result is Ok, so a calendar error or
    // load also hides the price details.
    when (val calendarState = uiState.value.calendarData) {
        is Result2.Loading -> Box(modifier = Modifier.fillMaxSize()) {
            BottomSheetIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        is Result2.Error -> Box(modifier = Modifier.fillMaxSize()) {
            // Retrying calls fragment.retryCalendar, which is expected to push a new calendarData
            // result into uiState and trigger recomposition.
            ErrorWithRetry(
                message = resolveText(calendarState.errorMessage),
                buttonTitle = stringResource(R.string.try_again_text),
                onTryAgainClick = { fragment.retryCalendar() },
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Empty leaves the sheet blank rather than showing an indicator.
        Result2.Empty -> Unit

        is Result2.Ok -> {
            // The 16dp horizontal margin is added to the caller's start and end insets, resolved
            // for the current layout direction so right-to-left layouts get it on the correct
            // side. Top and bottom insets pass through unchanged, and scrolling applies inside the
            // padded area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PaddingValues(
                            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current) + 16.dp,
                            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current) + 16.dp,
                            top = contentPadding.calculateTopPadding(),
                            bottom = contentPadding.calculateBottomPadding()
                        )
                    )
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    GlideImage(
                        modifier = Modifier
                            .size(width = 100.dp, height = 60.dp)
                            .clip(AppTheme.shapes.md),
                        imageUrl = fragment.args.property.imageUrl,
                        placeholder = painterResource(R.drawable.ic_placeholder),
                        error = painterResource(R.drawable.ic_placeholder_error)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Column {
                        Text(
                            text = fragment.args.property.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.mediumTextXs
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The minimum night count from the args is formatted with persian() before
                        // it is inserted into the caption.
                        Text(
                            text = stringResource(
                                R.string.min_night_caption,
                                fragment.args.property.minNight.persian()
                            ),
                            color = AppTheme.colors.captionXt,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.lightCaptionXs
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // This is recomputed only when the startDate timestamp changes, and a null
                // timestamp gives null. After construction, epochTime is overwritten with a
                // TimestampDate built from the same timestamp's time.
                val startDateState = remember(uiState.value.startDate) {
                    uiState.value.startDate?.let { timestamp ->
                        LocalDate(timestamp).apply { epochTime = TimestampDate(timestamp.time) }
                    }
                }
                val endDateState = remember(uiState.value.endDate) {
                    uiState.value.endDate?.let { timestamp ->
                        LocalDate(timestamp).apply { epochTime = TimestampDate(timestamp.time) }
                    }
                }
                // When either date is missing, the value is the plain number 0. Otherwise it is
                // the daysBetween result for the two calendars, converted to Persian digits. It is
                // recomputed only when one of the remembered dates changes.
                val nightCount = remember(startDateState, endDateState) {
                    if (startDateState == null) {
                        mutableStateOf(0)
                    } else if (endDateState == null) {
                        mutableStateOf(0)
                    } else {
                        val nightCount = daysBetween(startDateState.calendar, endDateState.calendar)
                        mutableStateOf(nightCount.toPersianDigits())
                    }
                }
                // The start year is left out when both dates fall in the same year
                val datePickerText = if (startDateState != null && endDateState != null) {
                    // The end date always shows its year. The night count is the third argument of
                    // the caption.
                    stringResource(
                        R.string.date_time_picker_caption,
                        "${startDateState.day} ${startDateState.monthName}" +
                            (if (startDateState.year == endDateState.year) "" else " ${startDateState.year}"),
                        "${endDateState.day} ${endDateState.monthName} ${endDateState.year}",
                        nightCount.value
                    )
                } else {
                    // When either date is unset, there is no caption, and the section below
                    // receives an empty string.
                    null
                }

                // Arguments are positional. The first two are the maximum counts from the args and
                // the next two are the current counts from uiState. The expanded flag is both read
                // and written through isGuestPickerExpanded. Calendar opening and guest count
                // changes go to the fragment.
                DateAndGuestSection(
                    datePickerText.orEmpty(),
                    fragment.args.property.maxPersonCount,
                    fragment.args.property.maxExtraPersonCount,
                    uiState.value.personCount,
                    uiState.value.extraPersonCount,
                    isGuestPickerExpanded.value,
                    { isGuestPickerExpanded.value = it },
                    fragment::openCalendarPicker,
                    { personCount, extraPersonCount ->
                        fragment.updateGuestCount(personCount, extraPersonCount)
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))

                // Price details have their own loading, error and retry states, separate from the
                // calendar result checked above.
                when (val bookingRequestDetails = uiState.value.details) {
                    is Result2.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                        BottomSheetIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    is Result2.Error -> Box(modifier = Modifier.fillMaxSize()) {
                        ErrorWithRetry(
                            message = resolveText(bookingRequestDetails.errorMessage),
                            buttonTitle = stringResource(R.string.try_again_text),
                            onTryAgainClick = { fragment.retryPriceDetails() },
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    is Result2.Ok -> {
                        val itemDetail = bookingRequestDetails.data
                        // Price items are grouped by exact nightly price, in the order each price
                        // first appears. Each triple is (night count, rounded unit price, unit
                        // price times count, rounded after multiplying). Example: prices 1200.4,
                        // 1200.4 and 1500 give (2, 1200, 2401) and (1, 1500, 1500), so a subtotal
                        // can differ from count times the rounded unit.
                        val mapped = remember(itemDetail.priceItems) {
                            itemDetail.priceItems
                                .groupBy {
                                    it.price
                                }
                                .map {
                                    Triple(
                                        it.value.size,
                                        Price(it.value.map { it.price }.first().roundToInt()),
                                        Price((it.value.map { it.price }.first() * it.value.size).roundToInt())
                                    )
                                }
                        }
                        val extraPersonPrice = itemDetail.extraPersonPrice
                        // The unit price is the extra-person total divided by the extra-person
                        // count, with the count clamped to at least 1 so zero people never divides
                        // by zero. Example: a total of 900 for 2 people gives (2, 450, 900), and
                        // 900 for 0 people gives (0, 900, 900).
                        val extraPerson = Triple(
                            uiState.value.extraPersonCount,
                            Price((extraPersonPrice / uiState.value.extraPersonCount.coerceAtLeast(1)).roundToInt()),
                            Price(extraPersonPrice.roundToInt())
                        )

                        // All amounts are rounded to whole numbers here. Both click handlers pass
                        // the full details object to the fragment.
                        PriceSummary(
                            sectionItems = mapped,
                            extraPerson = extraPerson,
                            cashBack = itemDetail.cashBackPrice.roundToInt(),
                            totalPrice = itemDetail.totalPrice.roundToInt(),
                            discount = itemDetail.discountPrice.roundToInt(),
                            onPriceDetailsClick = {
                                fragment.openPriceDetails(itemDetail)
                            },
                            onExtraPersonClick = {
                                fragment.openExtraPersonDetails(itemDetail)
                            }
                        )
                    }

                    // Empty draws nothing below the date and guest section.
                    Result2.Empty -> Unit
                }
            }
        }
    }
}
