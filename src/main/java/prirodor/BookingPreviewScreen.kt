/*
 * Renders the booking preview screen and routes its one-off events. The public overload collects
 * the view model's state, creates the snackbar host state, a coroutine scope and three bottom
 * sheet states, and listens to the view model's event flow to move the calendar sheet, show error
 * snackbars or navigate. It then hands all of these to the internal overload. That overload lays
 * out a lazy list above a bottom bar, shows up to three bottom sheets depending on what data has
 * loaded, and overlays a snackbar host at the top. User actions go back to the view model through
 * onEvent.
 */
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
import kotlinx.coroutines.CoroutineScope
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableState
import app.ui2.BottomSheet
import ir.cyvimex.app.R
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.ui2.SwipeableAnchor.CollapsedAnchor
import app.ui2.SwipeableAnchor.ExpandedAnchor
import app.ui2.TitledTopBar
import app.ui2.rememberBottomSheetState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay


/**
 * Only lays out UI: every state holder arrives already remembered by the caller, so the sheets and
 * snackbar survive recomposition of this function.
 */
@Composable
internal fun BookingPreviewScreen(
    headerSlot: SwipeableState,
    contentSlot: SwipeableState,
    footerSlot: SwipeableState,
    messageState: GenericSnackbarHostState<Result2<String>>,
    previewState: State<BookingPreviewState>,
    bookingActions: CoroutineScope,
    navigator: BookingPreviewViewModel,
    onBackClick: () -> Unit,
) {
    BoxWithConstraints {
        // Reading value here makes the whole box recompose whenever the preview state changes.
        val state = previewState.value

        Column {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // ReaderLazyListContent returns a LazyListScope extension, which is applied to
                // this list's scope immediately.
                ReaderLazyListContent(bookingActions, headerSlot, previewState, footerSlot, navigator)(this)
            }

            // An existing booking and a new booking use different button labels
            val buttonText = if (state.bookingId != null) {
                // The argument is a generated resource id passed straight to stringResource.
                stringResource(2131886482)
            } else {
                stringResource(2131888273)
            }

            // The bar shows a spinner while either the booking request or the invoice preview is
            // loading. It is disabled only when the invoice preview failed. Both labels send the
            // same RetryBooking action.
            BookingBottomBar(
                text = buttonText,
                price = state.finalPrice,
                isLoading = state.createBookingInfo is Result2.Loading || state.invoicePreview is Result2.Loading,
                enabled = state.invoicePreview !is Result2.Error,
                onClick = { navigator.onEvent(BookingPreviewAction.RetryBooking) },
            )
        }

        // Both the calendar sheet (headerSlot) and the price sheet (contentSlot) are composed only
        // once calendar data has loaded with a non-null value. The calendar sheet also receives
        // contentSlot.
        if (state.calendarData.asOk()?.data != null) {
            BottomSheet(
                sheetState = headerSlot,
            ) {
                BookingBottomSheet(
                    navigator,
                    bookingActions,
                    contentSlot,
                    previewState,
                )()
            }
            BottomSheet(
                sheetState = contentSlot,
            ) {
                PriceBottomSheet(
                    bookingActions,
                    contentSlot,
                    previewState,
                )()
            }
        }

        // The !! on the next two lines depend on this check. state is a local snapshot of
        // immutable vals, so the checked values cannot change before they are used.
        if (state.cancellationPolicy != null &&
            state.invoicePreview.asOk()?.data?.cancellationType != null
        ) {
            val cancellationPolicy = state.cancellationPolicy!!
            val cancellationType = state.invoicePreview.asOk()?.data?.cancellationType!!
            BottomSheet(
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

        // Pinned to the top of the box so it does not overlap the bottom bar.
        GenericSnackbarHost(
            modifier = Modifier.align(Alignment.TopCenter),
            hostState = messageState,
            onDismiss = remember {
                { messageState.currentSnackbarData?.dismiss() }
            },
        ) {
            // If no snackbar is showing, the content returns early and draws nothing.
            SnackbarHost(
                onBackClick,
                messageState,
            )(messageState.currentSnackbarData ?: return@GenericSnackbarHost)
        }
    }
}


/**
 * Compose UI screen for booking preview functionality.
 * 
 * @param viewModel ViewModel managing the booking preview state.
 * @param onNavigateToBookingFlow Callback to navigate to the booking flow with the given id.
 * @param navigateToBookingsList Callback to navigate to the bookings list.
 * @param onBack Callback for back navigation.
 */
@Composable
fun BookingPreviewScreen(
    viewModel: BookingPreviewViewModel,
    onNavigateToBookingFlow: (Long) -> Unit,
    navigateToBookingsList: () -> Unit,
    onBack: () -> Unit
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val state = viewModel.bookingPreviewState.collectAsStateWithLifecycle()
    val snackbarState = remember { GenericSnackbarHostState<Result2<String>>() }
    val coroutineScope = rememberCoroutineScope()

    // Created outside the Scaffold content so the LaunchedEffect below can expand and collapse it.
    val calendarSheetState = rememberBottomSheetState(
        CollapsedAnchor(),
        false,
        setOf(CollapsedAnchor(), ExpandedAnchor()),
        true
    )
    
    // Started once for the lifetime of the screen
    LaunchedEffect(true) {
        // Events are handled one at a time in this collector. The 200 ms delay before a collapse
        // therefore also holds back the events that follow it.
        viewModel.refreshes.collect { refresh ->
            when (refresh) {
                is BookingPreviewEvent.CalendarSheetState -> {
                    if (refresh.showCalendar) {
                        calendarSheetState.expand()
                    } else {
                        delay(200)
                        calendarSheetState.collapse()
                    }
                }

                is BookingPreviewEvent.ShowGuestInfoError -> {
                    // Both error events reach the user the same way, as a short snackbar wrapping
                    // the error in Result2.Error.
                    snackbarState.showSnackbarShort(Result2.Error(refresh.error))
                }
                
                is BookingPreviewEvent.ShowCreateBookingError -> {
                    snackbarState.showSnackbarShort(Result2.Error(refresh.error))
                }
                
                is BookingPreviewEvent.NavigateToBookingFlow -> {
                    onNavigateToBookingFlow(refresh.bookingId)
                }
            }
        }
    }
    
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { 
            TitledTopBar(
                title = ComposableSingletons.titleText,
                navigationIcon = BackButtonLambda(onBack)
            ) 
        },
        content = { padding ->
            val sheetState = rememberBottomSheetState(
                CollapsedAnchor(),
                false,
                setOf(CollapsedAnchor(), ExpandedAnchor()),
                true
            )
            val secondSheetState = rememberBottomSheetState(
                CollapsedAnchor(),
                false,
                setOf(CollapsedAnchor(), ExpandedAnchor()),
                true
            )
            
            // The scaffold padding is not applied to the content
            BoxWithConstraints {
                // The three sheet states are passed as headerSlot, contentSlot and footerSlot.
                // State, scope and view model are passed on unchanged.
                BookingPreviewScreen(
                    headerSlot = calendarSheetState,
                    contentSlot = sheetState,
                    footerSlot = secondSheetState,
                    messageState = snackbarState,
                    previewState = state,
                    bookingActions = coroutineScope,
                    navigator = viewModel,
                    onBackClick = navigateToBookingsList
                )
            }
        }
    )
}
