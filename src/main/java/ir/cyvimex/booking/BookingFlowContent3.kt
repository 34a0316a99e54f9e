/*
 * Draws the booking screen content in a forced right-to-left layout, but only when the loaded
 * result is Ok or Empty. In any other Result2 state nothing is drawn. The class keeps no state of
 * its own and passes every constructor value straight through to BookingScreenContent.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import app.common.result.Result2
import app.ui2.SwipeableState
import ir.cyvimex.remote.model.velrilor.BookingDetail

internal class BookingFlowContent3(
    private val uiState: Result2<BookingDetail.Response>,
    private val bookingFlow: SwipeableState,
    private val priceFlow: SwipeableState,
    private val errorFlow: SwipeableState,
    private val loadingFlow: SwipeableState,
    private val bookingStateHolder: State<BookingFlowUiState>,
    private val fragment: BookingFlowFragment,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke() {
        // Content is only shown for these two states
        if (uiState !is Result2.Ok && uiState !is Result2.Empty) return
        // The Rtl direction reaches every descendant of BookingScreenContent, whatever the device
        // locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            BookingScreenContent(
                bookingFlow,
                priceFlow,
                errorFlow,
                loadingFlow,
                bookingStateHolder,
                fragment,
                scope = scope,
            )
        }
    }

}
