/*
 * Renders the Scaffold body as a full-size BoxWithConstraints that handles pull-to-refresh drags
 * and hosts BookingScreenContent. Every constructor value is forwarded unchanged. This class only
 * adds the refresh modifier and the constraint scope around the screen content. Its four
 * SwipeableState fields are named roomViewModel, paymentViewModel, couponViewModel and
 * discountViewModel. BookingFlowContent2 fills them with its calendarViewModel, priceViewModel,
 * detailsViewModel and viewModel, in that order, so these names do not match the caller's.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.Modifier
import app.feedback.FeedbackType
import kotlinx.coroutines.CoroutineScope
import app.model.PaymentMethod
import app.common.result.Result2
import app.ui2.SwipeableState
import ir.cyvimex.remote.model.velrilor.BookingDetail
import layout.FlowState

/**
 * The opt-in covers PullRefreshState and the pullRefresh modifier, which are experimental Material
 * APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
class BookingScaffoldContent(
    private val refreshState: PullRefreshState,
    private val resultState: Result2<BookingDetail.Response>,
    private val repository: FlowState,
    private val scrollState: ScrollState,
    private val bookingFragment: BookingFlowFragment,
    private val roomViewModel: SwipeableState,
    private val paymentViewModel: SwipeableState,
    private val couponViewModel: SwipeableState,
    private val discountViewModel: SwipeableState,
    private val epoxyController: Any,
    private val uiState: State<BookingUiState>,
    private val handler: ClipboardManager,
    private val scope: CoroutineScope,
    private val bookingStatusState: MutableState<PaymentMethod.PaymentGateway?>,
    private val userState: MutableState<FeedbackType>,
) {
    /**
     * Expects the innerPadding given by the Scaffold content lambda. Passing zero padding would
     * let the body run under the bars.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // fillMaxSize makes the whole body area accept the pull gesture. pullRefresh only reports
        // drags to refreshState and draws no indicator itself.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().pullRefresh(refreshState),
        ) {
            // The Scaffold's innerPadding is passed through so the body is not hidden under the
            // top and bottom bars. BookingScreenContent is built here and then invoked with this Box scope.
            // Its arguments are positional, so the four sheet states bind by order alone.
            BookingScreenContent(
                resultState,
                repository,
                innerPadding,
                scrollState,
                bookingFragment,
                refreshState,
                roomViewModel,
                paymentViewModel,
                couponViewModel,
                discountViewModel,
                epoxyController,
                uiState,
                handler,
                scope,
                bookingStatusState,
                userState
            )(this)
        }
    }
}
