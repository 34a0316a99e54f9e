/*
 * Renders the guest section of the booking preview as a lazy-list item, passing state values and
 * callback objects to GuestPersonSection and then adding a divider. A remembered expanded flag is
 * shared between the section, which reads it, ToggleStateSetter, which flips it, and
 * SelectionEventEmitter, which clears it on a pick. Name and phone edits each go through their own
 * emitter, which reads the other field from state.
 */
package prirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.GuestPersonSection
import kotlinx.collections.immutable.toImmutableList

@Composable
fun LazyItemScope.OptionsItemContent(
    viewModel: BookingPreviewViewModel,
    state: State<BookingPreviewState>
) {
    // Because the flag is remembered, it survives recomposition; it is reset only when this item
    // leaves the composition.
    var expanded = remember { mutableStateOf(false) }
    // Arguments are positional and must match GuestPersonSection's parameter order; userGuests is
    // copied into an immutable list on every recomposition.
    GuestPersonSection(
        state.value.bookForSomeoneElse,
        ToggleEventEmitter(
            viewModel
        ),
        state.value.userGuests.toImmutableList(),
        state.value.selectedPerson,
        SelectionEventEmitter(
            viewModel,
            expanded
        ),
        state.value.passengerGuestFullName,
        TextChangeEmitter(
            viewModel,
            state
        ),
        state.value.passengerGuestPhoneNumber,
        SecondaryTextChangeEmitter(
            viewModel,
            state
        ),
        expanded.value,
        ToggleStateSetter(expanded)
    )
    Spacer(modifier = Modifier.height(16.dp))

    Divider()
}
