/*
 * Chooses the trailing top-bar action from the booking state: an outlined button when the empty
 * state is BookingFlowUiState.Actions, otherwise an icon button, each with a click callback that
 * is built once and remembered across recompositions.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import composables.BookingComposables
import kotlinx.coroutines.CoroutineScope
import ir.cyvimex.booking.BookingFlowUiState
import app.theme.LocalOtgShapes
import app.ui2.SwipeableState

@Composable
internal fun RowScope.BookingTopBarContent(
    bookingState: State<BookingUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
    sheetState: SwipeableState
) {
    if (bookingState.value.emptyState is BookingFlowUiState.Actions) {
        // Clipping comes before padding, so the small shape cuts the outer bounds and the padding
        // sits inside that shape.
        val modifier = Modifier.clip(LocalOtgShapes.current.small)
            .padding(horizontal = 12.dp, vertical = 8.dp)
        // Keyed on the State holder rather than its value, so recompositions caused by value
        // changes reuse the same callback.
        val onClick = remember(fragment, bookingState) {
            BookingTopBarButtonClick(bookingState, fragment)
        }
        OutlinedButton(onClick, modifier, content = BookingComposables.buttonContent)
    } else {
        val onClick = remember(scope, sheetState, fragment) {
            BookingTopBarIconClick(scope, sheetState, fragment)
        }
        IconButton(
            onClick = onClick,
            content = BookingComposables.iconButtonContent
        )
    }
}
