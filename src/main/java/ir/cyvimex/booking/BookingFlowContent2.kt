package ir.cyvimex.booking

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import data.BookingRepository
import kotlinx.coroutines.CoroutineScope
import model.BookingPreview
import app.model.PaymentMethod
import app.common.result.Result2
import app.ui2.SwipeableState
import user.UserProfile

class BookingFlowContent2(
    private val isExpanded: State<Boolean>,
    private val bookingFragment: BookingFlowFragment,
    private val uiState: MutableState<BookingUiState>,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val resultState: Result2<BookingPreview>,
    private val detailsViewModel: SwipeableState,
    private val priceViewModel: SwipeableState,
    private val calendarViewModel: SwipeableState,
    private val refreshState: W.o_2,
    private val repository: BookingRepository,
    private val scrollState: y.s0_2,
    private val epoxyController: com.airbnb.epoxy.a_2,
    private val handler: K0.J0_2,
    private val bookingStatusState: MutableState<PaymentMethod.PaymentGateway.NamedGateway?>,
    private val userState: MutableState<UserProfile>,
) {
    @Composable
    operator fun invoke() {
        // The top bar, bottom bar and body share one uiState, scope and set of sheet states, so a
        // change made in one slot is seen by the others. Arguments are positional. The four sheet
        // states reach BookingScaffoldContent in a different order than they are declared here:
        // calendarViewModel first and viewModel fourth. That constructor's parameter order decides
        // which sheet each one drives there.
        Scaffold(
            topBar = {
                BookingTopBar(
                    isExpanded,
                    bookingFragment,
                    uiState,
                    scope,
                    viewModel
                )()
            },
            bottomBar = {
                BookingBottomBar(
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
