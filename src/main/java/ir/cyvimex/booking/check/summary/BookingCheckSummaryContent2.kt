/*
 * Builds the booking check summary screen as a full-size Scaffold whose top bar, bottom bar and
 * body are drawn by three helper content classes. The list scroll state, the view model's
 * collected state and a shared visibility flag are created here and handed down, so all three
 * parts read the same state for one screen instance.
 */
package ir.cyvimex.booking.check.summary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class BookingCheckSummaryContent2(val fragment: BookingCheckSummaryFragment) {
    @Composable
    operator fun invoke() {
        val listState = rememberLazyListState()
        // derivedStateOf recomputes on every layout change but only notifies readers when the
        // boolean flips, for example when the Details item scrolls into or out of the visible
        // items.
        val calendarVisible = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.key == BookingSection.Details } } }
        val state = BookingCheckSummaryFragment.viewModel(fragment).state.collectAsState()
        // The flag starts false, and one MutableState instance is passed to both the bottom bar
        // and the body, so they observe the same value.
        val visibleState = remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { LoadingOverlayContent(fragment = fragment, calendarVisible = calendarVisible)() },
            bottomBar = { LayoutDirectionContent(state = state, fragment = fragment, visibleState = visibleState)() },
        ) { padding ->
            BookingCheckSummaryContent(state = state, listState = listState, fragment = fragment, visibleState = visibleState)(padding)
        }
    }
}
