/*
 * Lays out the booking screen as a Material Scaffold with a top bar, a bottom bar and a body, each
 * built from part of the state held here. All three slots share the same fragment, scope, uiState
 * and SwipeableState instances, so the bars and the body act on one set of sheets. The two helper
 * classes are constructed and invoked on the spot. The body also receives the Scaffold's padding.
 */
package ir.cyvimex.booking

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import app.feedback.FeedbackType
import kotlinx.coroutines.CoroutineScope
import app.model.PaymentMethod
import app.common.result.Result2
import app.ui2.SwipeableState
import ir.cyvimex.remote.model.velrilor.BookingDetail
import layout.FlowState

/**
 * The opt-in is required because PullRefreshState belongs to the experimental Material
 * pull-refresh API.
 */
@OptIn(ExperimentalMaterialApi::class)
class BookingFlowContent2(
    private val isExpanded: State<Boolean>,
    private val bookingFragment: BookingFlowFragment,
    private val uiState: State<BookingUiState>,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val resultState: Result2<BookingDetail.Response>,
    private val detailsViewModel: SwipeableState,
    private val priceViewModel: SwipeableState,
    private val calendarViewModel: SwipeableState,
    private val refreshState: PullRefreshState,
    private val repository: FlowState,
    private val scrollState: ScrollState,
    private val epoxyController: Any,
    private val handler: ClipboardManager,
    private val bookingStatusState: MutableState<PaymentMethod.PaymentGateway?>,
    private val userState: MutableState<FeedbackType>,
) {
    /**
     * Nothing is remembered here, so every change on screen comes from the State and MutableState
     * fields read by the slots.
     */
    @Composable
    operator fun invoke() {
        // The sheet states are passed by position and in a different order to each slot. The
        // bottom bar gets viewModel, detailsViewModel, priceViewModel, calendarViewModel. The body
        // gets calendarViewModel, priceViewModel, detailsViewModel, viewModel, which it names
        // roomViewModel, paymentViewModel, couponViewModel, discountViewModel. Reordering any list
        // silently swaps which sheet a control drives.
        Scaffold(
            topBar = {
                BookingScreenContent2(
                    isExpanded,
                    bookingFragment,
                    uiState,
                    scope,
                    viewModel
                )
            },
            bottomBar = {
                BookingFlowContent3(
                    resultState,
                    viewModel,
                    detailsViewModel,
                    priceViewModel,
                    calendarViewModel,
                    uiState,
                    bookingFragment,
                    scope
                )()
            },
            content = { paddingValues ->
                BookingScaffoldContent(
                    refreshState,
                    resultState,
                    repository,
                    scrollState,
                    bookingFragment,
                    calendarViewModel,
                    priceViewModel,
                    detailsViewModel,
                    viewModel,
                    epoxyController,
                    uiState,
                    handler,
                    scope,
                    bookingStatusState,
                    userState
                )(paddingValues)
            })
    }
}
