package prirodor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.util.CoroutineScope
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState

@Composable
internal fun PriroDorScreen(
    headerSlot: SheetState,
    contentSlot: SheetState,
    footerSlot: SheetState,
    messageState: GenericSnackbarHostState<Result2<String>>,
    previewState: State<PriroDorState>,
    bookingActions: CoroutineScope,
    navigator: PriroDorViewModel,
    onBackClick: () -> Unit,
) {
    BoxWithConstraints {
        // Read once per composition; later state changes recompose this block.
        val state = previewState.value

        Column {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The State holder itself is passed, not the snapshot above, so the items read the
                // current value.
                priroDorItems(bookingActions, headerSlot, previewState, footerSlot, navigator)
            }

            // An existing booking and a new booking use different button labels
            val buttonText = if (state.bookingId != null) {
                stringResource(2131886482)
            } else {
                stringResource(2131888273)
            }

            // Loading covers both booking creation and invoice preview. Only an invoice error
            // disables the button, so it stays enabled while loading.
            BookingBottomBar(
                text = buttonText,
                price = state.finalPrice,
                isLoading = state.createBookingInfo is Result2.Loading || state.invoicePreview is Result2.Loading,
                enabled = state.invoicePreview !is Result2.Error,
                onClick = { navigator.onConfirmClick() },
            )
        }

        // Both calendar sheets are composed only while calendar data is Ok and non-null.
        if (state.calendarData.asOk()?.data != null) {
            bottomSheet(
                sheetState = headerSlot,
            ) {
                AnimatedBookingContent(
                    navigator,
                    bookingActions,
                    contentSlot,
                    previewState,
                )
            }
            bottomSheet(
                sheetState = contentSlot,
            ) {
                BookingScreenContent(
                    bookingActions,
                    contentSlot,
                    previewState,
                )
            }
        }

        if (state.invoicePreview.asOk()?.data?.cancellationPolicy != null &&
            state.invoicePreview.asOk()?.data?.cancellationType != null
        ) {
            // The condition above already checked both fields on this same state value.
            val cancellationPolicy = state.invoicePreview.asOk()?.data?.cancellationPolicy!!
            val cancellationType = state.invoicePreview.asOk()?.data?.cancellationType!!
            bottomSheet(
                sheetState = footerSlot,
            ) {
                ExtraBottomSheet(
                    cancellationPolicy,
                    cancellationType,
                    bookingActions,
                    footerSlot,
                )
            }
        }

        // Declared last so it draws above the sheets and the list.
        GenericSnackbarHost(
            modifier = Modifier.align(Alignment.TopCenter),
            hostState = messageState,
            onDismiss = remember {
                { messageState.dismiss() }
            },
        ) {
            SnackbarBackAction(
                onBackClick,
                messageState,
            )
        }
    }
}
