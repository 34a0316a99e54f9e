package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composables.BookingComposables
import kotlinx.coroutines.CoroutineScope
import ir.cyvimex.booking.BookingFlowUiState
import app.theme.LocalOtgShapes
import ui.OtgBottomSheetState

@Composable
internal fun RowScope.BookingTopBarContent(
    bookingState: MutableState<BookingUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
    sheetState: OtgBottomSheetState
) {
    // The Actions state shows a padded button; every other state shows an icon button that works
    // with the bottom sheet.
    if (bookingState.value.emptyState is BookingFlowUiState.Actions) {
        val modifier = L.T0_2.d(Modifier, LocalOtgShapes.current.small)
            .padding(horizontal = 12.dp, vertical = 8.dp)
        // Keyed on fragment and bookingState, so the handler is rebuilt only when one of them
        // changes.
        val onClick = remember(fragment, bookingState) {
            BookingTopBarButtonClick(bookingState, fragment)
        }
        Q.M_2.b(onClick, modifier, content = BookingComposables.buttonContent)
    } else {
        // Keyed on scope, sheetState and fragment for the same reason.
        val onClick = remember(scope, sheetState, fragment) {
            BookingTopBarIconClick(scope, sheetState, fragment)
        }
        IconButton(
            onClick = onClick,
            content = BookingComposables.iconButtonContent
        )
    }
}
