/*
 * Renders the booking screen from a loading result and draws the bottom bar that goes with it. The
 * class is called as a function inside a constraints box. It draws a scrolling column of booking
 * details and passenger choice, and while payment is pending it adds coupon, discount, wallet,
 * payment and terms inputs. It then overlays a pull-refresh indicator and the bottom sheets.
 * Display data is read from stateModel, while user actions go back through fragment methods and
 * fragment.viewModel methods, remembered per owner. The SwipeableState sheets and roomState are
 * shared with the top-level function, which hides the action bar while any of its four sheets is
 * visible.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.booking.ui4.bookingActionButtons
import app.ui2.OtgBottomAppBar
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui4.PriceRangeRow
import app.booking.ui4.RoomInfoCard
import app.booking.ui4.BookingDetailContent
import app.booking.ui4.BookingSummary
import app.booking.ui4.TermsCheckbox
import app.booking.ui4.PassengerSummary
import app.booking.ui4.PassengerTypeSelector
import app.booking.ui4.StatusIndicator
import app.booking.ui4.ToggleItem
import app.booking.ui4.showBookingAlert
import app.theme.LocalAppColors
import app.ui2.BottomSheet
import designsystem.FieldMessage
import designsystem.InfoBanner
import app.ui2.SwipeableState
import app.errors.resolveText
import app.feedback.FeedbackType
import input.CouponVisualTransformation
import kotlinx.coroutines.CoroutineScope
import layout.FlowState
import layout.trackLayout
import app.model.BookingStatus
import app.ui.message.MessageView
import ir.cyvimex.remote.model.velrilor.BookingDetail
import app.model.PaymentMethod
import app.common.result.Result2
import textfield.BookingTextFieldSlots
import textfield.CodeVisualTransformation
import layout.toolbarAnchor
import typography.sectionTitle

/**
 * Booking screen content: lays out the booking detail, passenger info,
 * payment and bottom sheets depending on the UI state.
 */
@OptIn(ExperimentalMaterialApi::class)
class BookingScreenContent(
    val uiState: Result2<BookingDetail.Response>,
    val state: FlowState,
    val paddingValues: PaddingValues,
    val contentState: ScrollState,
    val fragment: BookingFlowFragment,
    val scaffoldState: PullRefreshState,
    val topBarSlot: SwipeableState,
    val bottomBarSlot: SwipeableState,
    val bodySlot: SwipeableState,
    val footerSlot: SwipeableState,
    val layoutParams: Any,
    val stateModel: State<BookingStateModel>,
    val dialogController: ClipboardManager,
    val coroutineScope: CoroutineScope,
    val roomState: MutableState<PaymentMethod.PaymentGateway?>,
    val detailState: MutableState<FeedbackType>
) {
    /**
     * Whatever the result, the scope is used after the when, so the refresh indicator and the
     * sheets are composed over the box in every case, including Loading and Empty, where the
     * column is not drawn.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Read once so that the when branches and the refresh indicator's refreshing flag test the
        // same result value.
        val result = uiState
        when (result) {
            is Result2.Ok -> {
                // The Ok payload itself is not used; every field below comes from stateModel, and
                // reading its value here makes this composition recompose when the state model
                // changes.
                val data = stateModel.value
                // Outer padding comes before verticalScroll, so the scaffold insets stay fixed
                // outside the scrolling area, while the later 16dp padding has no bottom part and
                // pads the scrolled content itself.
                Column(
                    modifier = Modifier
                        .trackLayout(state)
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(contentState)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    showBookingAlert(
                        Modifier.toolbarAnchor(state, layoutParams).fillMaxWidth().padding(bottom = 16.dp),
                        data.status,
                        data.statusMessage,
                        data.changeReason,
                        data.isChanged
                    )
                    StatusIndicator(data.status)
                    // Keying remember on the fragment keeps these bound references identical
                    // across recompositions, so the card is not handed new lambdas each time; a
                    // different fragment instance yields fresh ones.
                    val updater = remember(fragment) { fragment::openConversation }
                    val sheet = remember(fragment) { fragment::openRoomDetail }
                    // Nullable room fields are replaced with an empty list, empty strings or
                    // false, so the card always receives non-null values.
                    RoomInfoCard(
                        data.roomId,
                        data.roomImages ?: emptyList(),
                        data.roomTitle ?: "",
                        data.roomAddress ?: "",
                        data.hostName ?: "",
                        data.isInstantBooking ?: false,
                        updater,
                        sheet
                    )
                    val cancellationSheet = remember(fragment) { fragment::openCancellationSheet }
                    val download = remember(fragment) { VoucherDownloadFunction(fragment) }
                    // A null booking or tracking code is passed on as the text "-" rather than as
                    // null.
                    BookingDetailContent(
                        data.nightCount,
                        data.guestCount,
                        data.extraGuestCount,
                        data.checkInDate,
                        data.checkOutDate,
                        data.checkInTime,
                        data.checkOutTime,
                        data.cancellationType,
                        cancellationSheet,
                        data.status,
                        data.bookingCode ?: "-",
                        data.trackingCode ?: "-",
                        download
                    )
                    Spacer(Modifier.height(12.dp))
                    Divider()
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.select_passengers),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.sectionTitle
                    )
                    // When passenger info already exists, only the read-only summary is shown.
                    // Otherwise the type selector and its matching form are shown, and changes are
                    // routed through the view model.
                    val signature = data.passengerInfo
                    if (signature != null) {
                        PassengerSummary(
                            signature.firstName,
                            signature.lastName,
                            signature.nationalCode,
                            signature.phoneNumber
                        )
                    } else {
                        val variant = data.passengerType
                        val reason = fragment.viewModel
                        val onReasonChange = remember(reason) { reason::changePassengerType }
                        PassengerTypeSelector(variant, onReasonChange)
                        // The content lambda uses the animation's target value it rather than
                        // variant, so during a switch the outgoing form keeps rendering its own
                        // passenger type until it leaves.
                        AnimatedContent(targetState = variant) {
                            PassengerTypeContent(it, stateModel, fragment)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Divider()
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.payment_methods),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.sectionTitle
                    )
                    BookingSummary(data)
                    Spacer(Modifier.height(8.dp))
                    val status = data.status
                    val canceledNights = data.canceledNights
                    // The canceled-nights row only applies to confirmed or finished bookings that have canceled nights.
                    val showCanceledInfo = remember(status, canceledNights) {
                        // The remember keys are the same two fields the body reads, so the result
                        // is recomputed whenever either changes. For example, Confirmed with two
                        // canceled nights gives true, Accepted with two gives false, and Finished
                        // with none gives false.
                        data.canceledNights.isNotEmpty() && listOf(
                            BookingStatus.Confirmed,
                            BookingStatus.Finished
                        ).contains(data.status)
                    }
                    if (showCanceledInfo) {
                        Spacer(Modifier.height(16.dp))
                        // The row receives the total night count and the number of canceled
                        // nights, for example 5 and 2, plus a fragment callback for the detail
                        // view.
                        val nights = data.nightCount
                        val size = data.canceledNights.size
                        val openCanceledInfo = remember(fragment) { fragment::openCanceledInfoDetail }
                        PriceRangeRow(nights, size, openCanceledInfo)
                    }
                    val paymentStatus = data.status
                    val paymentLink = data.paymentLink
                    // Payment inputs are shown while awaiting payment and no payment link exists yet.
                    val showPayment = remember(paymentStatus, paymentLink) {
                        // A blank link counts as absent. For example, status Accepted with
                        // paymentLink "" still shows the inputs, while any non-blank link hides
                        // the whole payment block.
                        listOf(BookingStatus.Accepted).contains(data.status) && data.paymentLink.isNullOrBlank()
                    }
                    // When this is false, the coupon, discount, wallet, payment and terms inputs
                    // are all skipped, and only the trailing spacer follows.
                    if (showPayment) {
                        Spacer(Modifier.height(8.dp))
                        // The field shows the state model's coupon, with null shown as empty. Each
                        // keystroke goes to the view model, so the displayed text changes only
                        // once that state comes back.
                        val couponCode = data.couponCode ?: ""
                        // The data decides whether the coupon can still be edited or is locked as
                        // applied, and an Error coupon result turns the outline to its error
                        // colours.
                        OutlinedTextField(
                            value = couponCode,
                            onValueChange = { fragment.viewModel.updateCouponCode(it) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = data.canEditCoupon(),
                            readOnly = data.isCouponApplied(),
                            label = BookingTextFieldSlots.couponLabel,
                            placeholder = BookingTextFieldSlots.couponPlaceholder,
                            trailingIcon = { BookingFlowContent(stateModel, fragment) },
                            isError = data.couponResult is Result2.Error,
                            visualTransformation = CouponVisualTransformation(),
                            singleLine = true,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high),
                                focusedLabelColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                            )
                        )
                        // It uses the same Error test as the field above, so the message below
                        // matches the field's outline state.
                        FieldMessage(
                            data.couponResult is Result2.Error,
                            Modifier.padding(top = 4.dp),
                            { ErrorSnackbarContent(stateModel) },
                            { EmptyStateContent(stateModel) }
                        )
                        Spacer(Modifier.height(12.dp))
                        // The discount text lives only in this composition, not in the view model.
                        // It is reset to empty whenever this block leaves composition, for example
                        // when the payment section is hidden. The same state is passed to the
                        // trailing icon so that it can read what was typed.
                        val discountCode = remember { mutableStateOf("") }
                        OutlinedTextField(
                            value = discountCode.value,
                            onValueChange = { discountCode.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = BookingTextFieldSlots.discountLabel,
                            placeholder = BookingTextFieldSlots.discountPlaceholder,
                            trailingIcon = { BookingFlowScreenContent(fragment, discountCode, stateModel) },
                            isError = data.discountResult is Result2.Error,
                            visualTransformation = CodeVisualTransformation(),
                            singleLine = true,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high),
                                focusedLabelColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                            )
                        )
                        FieldMessage(
                            data.discountResult is Result2.Error,
                            Modifier.padding(top = 4.dp),
                            { BookingErrorTextContent(stateModel) },
                            { BookingEmptyStateContent(stateModel) }
                        )
                        // Both conditions must hold. A missing offer makes getOrNull return null,
                        // and the comparison with true then yields false, so nothing is shown.
                        val showDiscountOffer =
                            data.canEditCoupon() && data.discountOffer.getOrNull()?.enabled == true
                        AnimatedVisibility(showDiscountOffer) {
                            // The object is built from the state model, clipboard manager and
                            // fragment, then invoked with the AnimatedVisibility scope as its
                            // argument.
                            BookingSummaryAnimation(stateModel, dialogController, fragment)(this)
                        }
                        // The notice appears only when the flag is set and the coupon result is
                        // Ok; an Error or Loading coupon result hides it.
                        if (data.hasCouponNotice && data.couponResult is Result2.Ok) {
                            Spacer(Modifier.height(12.dp))
                            InfoBanner(
                                Modifier.fillMaxWidth(),
                                stringResource(2131886357),
                                null,
                                colorResource(2131034381),
                                Icons.Outlined.Info
                            )
                        }
                        Spacer(Modifier.height(16.dp))
                        val wallet = data.wallet
                        // Balance and credit are summed before being passed to the mapper. For
                        // example, balance 100 and credit 50 give 150, and a null wallet gives 0
                        // without calling the mapper.
                        val walletAmount = if (wallet != null) NumberToIntMapper(wallet.balance + wallet.credit) else 0
                        val walletViewModel = fragment.viewModel
                        val onUseWalletChange = remember(walletViewModel) { walletViewModel::updateUseWalletAndCredit }
                        // The title is the string with the wallet's amount; the amount is no
                        // resource id.
                        ToggleItem(
                            Modifier.fillMaxWidth(),
                            R.string.booking_wallet_toggle,
                            walletAmount,
                            data.useWalletAndCredit,
                            onUseWalletChange
                        )
                        // The payment section receives the shared sheet states and roomState, so
                        // choosing a gateway there can feed the sheets that are composed below.
                        AnimatedVisibility(data.isPaymentVisible()) {
                            with(PaymentSectionContent(stateModel, fragment, coroutineScope, bottomBarSlot, footerSlot, roomState)) { Content() }
                        }
                        Spacer(Modifier.height(8.dp))
                        val guidelineAccepted = data.guidelineAccepted
                        val guidelineViewModel = fragment.viewModel
                        // As with the other handlers, the bound reference is remembered per view
                        // model instance so the checkbox keeps the same callback across
                        // recompositions.
                        val onAcceptGuideline = remember(guidelineViewModel) { guidelineViewModel::acceptGuideline }
                        val onShowGuideline = remember(fragment) { OpenArticleAction(fragment) }
                        TermsCheckbox(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp, bottom = 74.dp),
                            guidelineAccepted,
                            onAcceptGuideline,
                            onShowGuideline
                        )
                    }
                    // This spacer is drawn in every Ok state, whether or not the payment block
                    // above is shown.
                    Spacer(Modifier.height(16.dp))
                }
            }
            is Result2.Error -> {
                // The error is turned into display text, and the retry action asks the view model
                // to fetch the initial data again.
                val errorText = resolveText(result.error)
                val retryText = stringResource(R.string.retry)
                val viewModel = fragment.viewModel
                val retry = remember(viewModel) { viewModel::retryFetchInitialData }
                MessageView(
                    message = errorText,
                    actionText = retryText,
                    onAction = retry,
                    modifier = Modifier.fillMaxSize()
                )
            }
            is Result2.Loading -> Unit
            // Neither Loading nor Empty draws any content. During Loading, the refresh indicator
            // below is the only sign of progress.
            Result2.Empty -> Unit
        }
        with(scope) {
            // The indicator counts as refreshing only while the result is Loading.
            PullRefreshIndicator(
                refreshing = result is Result2.Loading,
                state = scaffoldState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = LocalAppColors.current.surface
            )
            // Children in the box are drawn in order, so each later sheet sits above the earlier
            // ones and above the scrolling content.
            BottomSheet(topBarSlot) {
                Column { BookingBottomSheetContent(state = stateModel, scope = coroutineScope, sheet = topBarSlot, fragment = fragment) }
            }
            // These two sheets are composed only while roomState holds a gateway. Setting it back
            // to null removes them from composition entirely.
            if (roomState.value != null) {
                BottomSheet(bottomBarSlot) {
                    BookingSheetContent(coroutineScope, bottomBarSlot, footerSlot, roomState, fragment)()
                }
            }
            BottomSheet(bodySlot) {
                // This sheet receives detailState, the feedback type that the other sheets do not
                // get.
                BookingBottomSheetContent(stateModel, fragment, coroutineScope, bodySlot, detailState)
            }
            if (roomState.value != null) {
                BottomSheet(footerSlot) {
                    BookingBottomSheetContent2(coroutineScope, footerSlot, roomState, fragment)()
                }
            }
        }
    }
}

/**
 * The screen's bottom bar: the booking's action buttons, shown while no sheet is open.
 */
@Composable
fun BookingScreenContent(
    firstSheet: SwipeableState,
    secondSheet: SwipeableState,
    thirdSheet: SwipeableState,
    fourthSheet: SwipeableState,
    state: State<BookingFlowUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
) {
    // The bottom bar is only shown while none of the sheets is visible.
    AnimatedVisibility(
        !firstSheet.isVisible() &&
            !secondSheet.isVisible() &&
            !thirdSheet.isVisible() &&
            !fourthSheet.isVisible(),
        enter = slideInVertically(tween(150)) { it },
        exit = slideOutVertically(tween(150)) { it },
    ) {
        // Each button callback is forwarded to a fragment method or a view model method; only the
        // support dial and pay actions add their own logic here.
        OtgBottomAppBar(
            content = {
                bookingActionButtons(
                    state = state.value,
                    onCreateBookingClick = fragment.viewModel::attemptSubmitBooking,
                    onDialToSupportClick = {
                        state.value.supportPhone?.let {
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in instead
                                // of placing the call. requireContext throws if the fragment is
                                // not attached, and only ActivityNotFoundException is caught.
                                fragment.requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null)))
                            } catch (e: ActivityNotFoundException) {
                                // The failure is logged and nothing else happens; a null support
                                // phone also makes the tap do nothing.
                                Timber.e(e)
                            }
                        }
                    },
                    onDialToHostClick = fragment::dialToHost,
                    onPayClick = {
                        val value = state.value
                        // Online instalment payments through the bank open their own sheet first.
                        if (value.selectedGateway?.gatewayName?.lowercase() == "BlueBankInstalment".lowercase() && value.isInstalmentEligible) {
                            // Inside the instalment case, only the Online payment mode opens the
                            // sheet, via a coroutine in the passed scope. For example, an eligible
                            // instalment gateway in Online mode expands the sheet, the same
                            // gateway in another mode submits at once, and an ineligible one also
                            // submits at once.
                            if (value.selectedPaymentMethod == BookingFlowUiState.PaymentMode.Online) {
                                scope.launch { fourthSheet.expand() }
                            } else {
                                fragment.viewModel.submitPayment()
                            }
                        } else {
                            // For every other gateway, or when the gateway's name matches but
                            // instalments are not allowed, payment is submitted directly without
                            // any sheet.
                            fragment.viewModel.submitPayment()
                        }
                    },
                    onStartNavigation = fragment::startNavigation,
                    onCancelBookingClick = fragment::openCancelBookingConfirmation,
                    onSubmitCommentClick = fragment::navigateToCommentScreen,
                    onShowSimilarRoomsClick = fragment::navigateToSimilarRooms
                )
            }
        )
    }
}
