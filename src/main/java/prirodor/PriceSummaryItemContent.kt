/*
 * Renders the person-count selector as a lazy-list item, followed by spacing and a divider. The
 * available and selected counts come from the booking preview state. Any change to the selection
 * is sent to the view model as a single action carrying both counts.
 */
package prirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.PersonCountSelectorContent

@Composable
fun LazyItemScope.PriceSummaryItemContent(
    viewModel: BookingPreviewViewModel,
    state: State<BookingPreviewState>
) {
    // The available counts are passed first and the selected ones second, positionally; both
    // selections are reported together through one two-argument callback.
    PersonCountSelectorContent(
        Modifier,
        state.value.personCount,
        state.value.extraPersonCount,
        state.value.selectedPersonCount,
        state.value.selectedExtraPersonCount,
        IntPairEventEmitter(
            viewModel
        )
    )
    Spacer(modifier = Modifier.height(20.dp))

    Divider()
    Spacer(modifier = Modifier.height(16.dp))
}
