package ir.cyvimex.booking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import data.BookingRepository
import kotlinx.coroutines.CoroutineScope
import model.BookingPreview
import app.model.PaymentMethod
import app.common.result.Result2
import app.ui2.SwipeableState
import user.UserProfile

class BookingScaffoldContent(
    private val refreshState: W.o_2,
    private val resultState: Result2<BookingPreview>,
    private val repository: BookingRepository,
    private val scrollState: y.s0_2,
    private val bookingFragment: BookingFlowFragment,
    private val roomViewModel: SwipeableState,
    private val paymentViewModel: SwipeableState,
    private val couponViewModel: SwipeableState,
    private val discountViewModel: SwipeableState,
    private val epoxyController: com.airbnb.epoxy.a_2,
    private val uiState: MutableState<BookingUiState>,
    private val handler: K0.J0_2,
    private val scope: CoroutineScope,
    private val bookingStatusState: MutableState<PaymentMethod.PaymentGateway.NamedGateway?>,
    private val userState: MutableState<UserProfile>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The Box fills the screen, and its modifier is built from refreshState, so that behaviour
        // covers the whole body.
        Box(
            modifier = W.l_2.a(Modifier.fillMaxSize(), refreshState),
        ) {
            // The Scaffold's innerPadding is passed through so the body is not hidden under the
            // top and bottom bars. BookingBody is built here and then invoked with this Box scope.
            // Its arguments are positional, so the four sheet states bind by order alone.
            BookingBody(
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
