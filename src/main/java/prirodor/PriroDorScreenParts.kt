package prirodor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Price
import app.common.result.Result2
import app.di.FormatUtils
import app.model.CancellationTypeEntity
import app.theme.ButtonWithShape
import app.ui2.SwipeableState
import app.util.date.DateHelper
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The booking preview screen's pieces that PriroDorScreen calls and that stand nowhere in this
 * version (their holders of another version, ReaderLazyListContent, DetailsItemContent,
 * PriceSummaryItemContent, OptionsItemContent, CounterItemContent and ExtraBottomSheet, read
 * state fields and view-model members that this view model does not have and stand on P04's
 * app.checkout and P07's app.dialog2, out): the list (the room, the dates, the guests, the
 * price), the bottom bar and the cancellation sheet.
 */

private fun price(value: Long): String = FormatUtils.localizeDigits(FormatUtils.formatGrouped(value.toDouble()))

/** The preview's list: the room, the dates (a tap opens the calendar), the guests and the price. */
internal fun LazyListScope.priroDorItems(
    scope: CoroutineScope,
    calendarSheet: SwipeableState,
    previewState: State<PriroDorState>,
    cancellationSheet: SwipeableState,
    viewModel: PriroDorViewModel,
) {
    item {
        val state = previewState.value
        Text(
            text = state.roomDetails?.name.orEmpty(),
            modifier = Modifier.padding(vertical = 16.dp),
        )
        Divider()
    }
    item {
        val state = previewState.value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { scope.launch { calendarSheet.expand() } }
                .padding(vertical = 12.dp),
        ) {
            Text(text = stringResource(R.string.booking_preview_dates))
            if (state.checkInDateInPersianFormat.isNotBlank()) {
                Text(text = stringResource(R.string.booking_preview_check_in, state.checkInDateInPersianFormat))
                Text(text = stringResource(R.string.booking_preview_check_out, state.checkOutDateInPersianFormat, state.nightCount))
            } else {
                Text(text = stringResource(R.string.booking_preview_pick_dates))
            }
        }
        if (state.cancellationPolicy != null) {
            Text(
                text = stringResource(R.string.booking_preview_cancellation, state.cancellationPolicy.title),
                modifier = Modifier.clickable { scope.launch { cancellationSheet.expand() } },
            )
        }
        Divider()
    }
    item {
        val state = previewState.value
        // At least one guest, as the room's guest picker offers (app.picker.PersonCountMenuContent,
        // from 1); extra guests may be none.
        GuestCountRow(
            label = stringResource(R.string.booking_preview_guests),
            count = state.selectedPersonCount,
            canAdd = state.selectedPersonCount < state.personCount,
            min = 1,
            onChange = { viewModel.onEvent(PriroDorEvent2.PersonCount(it, state.selectedExtraPersonCount)) },
        )
        if (state.extraPersonCount > 0) {
            GuestCountRow(
                label = stringResource(R.string.booking_preview_extra_guests),
                count = state.selectedExtraPersonCount,
                canAdd = state.selectedPersonCount == state.personCount && state.selectedExtraPersonCount < state.extraPersonCount,
                onChange = { viewModel.onEvent(PriroDorEvent2.PersonCount(state.selectedPersonCount, it)) },
            )
        }
        Divider()
    }
    item {
        when (val invoice = previewState.value.invoicePreview) {
            is Result2.Ok -> invoice.data?.let { data ->
                Column(modifier = Modifier.padding(vertical = 12.dp)) {
                    Text(text = stringResource(R.string.booking_preview_nights_price, price(data.grossPrice.toLong())))
                    if (data.extraPersonPrice > 0) {
                        Text(text = stringResource(R.string.booking_preview_extra_price, price(data.extraPersonPrice.toLong())))
                    }
                    if (data.discountPrice > 0) {
                        Text(text = stringResource(R.string.booking_preview_discount, price(data.discountPrice.toLong())))
                    }
                    Text(text = stringResource(R.string.booking_preview_total, price(data.totalPrice.toLong())))
                }
            }
            is Result2.Loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            is Result2.Error -> Text(text = invoice.errorMessage().orEmpty(), modifier = Modifier.padding(vertical = 12.dp))
            Result2.Empty -> Unit
        }
    }
}

@Composable
private fun GuestCountRow(label: String, count: Int, canAdd: Boolean, min: Int = 0, onChange: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f))
        TextButton(onClick = { onChange(count - 1) }, enabled = count > min) { Text(text = "-") }
        Text(text = FormatUtils.localizeDigits(count.toString()))
        TextButton(onClick = { onChange(count + 1) }, enabled = canAdd) { Text(text = "+") }
    }
}

/** The bar under the list: the nightly price and the send (or edit) button. */
@Composable
internal fun BookingBottomBar(
    text: String,
    price: Price,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Surface(elevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (price != 0L) {
                Text(
                    text = stringResource(R.string.booking_preview_night_price, price(price)),
                    modifier = Modifier.weight(3f),
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            ButtonWithShape(
                onClick = onClick,
                modifier = Modifier.weight(2f),
                enabled = enabled && !isLoading,
            ) {
                if (isLoading) CircularProgressIndicator() else Text(text = text)
            }
        }
    }
}

/** The cancellation sheet: the room's cancellation terms and those of the chosen dates. */
@Composable
internal fun ExtraBottomSheet(
    cancellationPolicy: CancellationTypeEntity,
    cancellationType: CancellationTypeEntity,
    scope: CoroutineScope,
    sheet: SwipeableState,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.booking_preview_cancellation, cancellationPolicy.title))
        if (cancellationType != cancellationPolicy) {
            Text(text = stringResource(R.string.booking_preview_cancellation_dates, cancellationType.title))
        }
        TextButton(onClick = { scope.launch { sheet.collapse() } }) { Text(text = stringResource(R.string.booking_preview_close)) }
    }
}
