/*
 * Builds the booking screen's top app bar: a title, a back button bound to the fragment, and a
 * trailing action area handed to BookingTopBarContent, which receives the booking state, coroutine
 * scope and sheet state as given.
 */
package ir.cyvimex.booking

import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import composables.BookingComposables
import kotlinx.coroutines.CoroutineScope
import app.components.OtgTopAppBar
import app.ui2.SwipeableState

@Composable
internal fun BookingScreenContent2(
    isLoading: State<Boolean>,
    fragment: BookingFlowFragment,
    bookingState: State<BookingUiState>,
    scope: CoroutineScope,
    sheetState: SwipeableState
) {
    // The bar is raised to the default elevation only while loading; otherwise it lies flat at
    // 0.dp.
    val elevation = if (isLoading.value) AppBarDefaults.TopAppBarElevation else 0.dp
    OtgTopAppBar(
        elevation = elevation,
        title = BookingComposables.title,
        navigationIcon = { BackButtonContent(fragment) },
        actions = {
            BookingTopBarContent(
                bookingState = bookingState,
                fragment = fragment,
                scope = scope,
                sheetState = sheetState
            )
        }
    )
}
