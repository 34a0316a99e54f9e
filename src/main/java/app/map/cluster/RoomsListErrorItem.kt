/*
 * Lazy list item that shows an ErrorScreen with the message derived from a failed paged result,
 * plus a retry action.
 */
package app.map.cluster

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.common.result.PagedState
import app.model.RoomEntity
import app.ui2.ErrorScreen
import errors.errorMessage
import resources.textResource

class RoomsListErrorItem(
    private val roomsResult: PagedState<RoomEntity>,
    private val onRetry: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The cast throws ClassCastException unless roomsResult is a FailedState, so this item
        // only fits that state.
        ErrorScreen(
            errorMessage((roomsResult as PagedState.FailedState).error),
            textResource(2131888374),
            onRetry
        )
    }
}
