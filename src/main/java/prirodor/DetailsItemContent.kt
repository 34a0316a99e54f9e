/*
 * Shows the stay's date fields with the night count and check-in and check-out dates from state,
 * then an animated cancel-policy note, spacing and a divider. Tapping a date field launches a
 * coroutine on the given scope that expands onOpen. The note receives onRetry, which it collapses
 * when tapped, so the two swipeable states act independently.
 */
package prirodor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.addDateFields
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.DetailsItemContent(
    scope: CoroutineScope,
    onOpen: SwipeableState,
    state: State<BookingPreviewState>,
    onRetry: SwipeableState
) {
    addDateFields(
        modifier = Modifier,
        nightsCount = state.value.nightCount,
        checkoutDate = state.value.checkOutDateInPersianFormat,
        checkInDate = state.value.checkInDateInPersianFormat,
        onDateTextFieldClick = {
            scope.launch {
                onOpen.expand()
            }
        }
    )

    // If the invoice preview is not in its ok form, or has no data, this is null and the note
    // stays hidden.
    val cancellationType = state.value.invoicePreview.asOk()?.data?.cancellationType
    // The cancellation policy note is shown only for the fourth and fifth cancellation types.
    val showCancelPolicy = when (cancellationType?.ordinal) {
        // The check relies on the enum's declaration order: a type declared at index 3 or 4 shows
        // the note, and reordering the enum changes which types qualify; a null type falls to else
        // and gives false.
        3, 4 -> true
        else -> false
    }
    // As the flag changes between recompositions the note animates in or out, and this content
    // lambda supplies the AnimatedVisibilityScope receiver that the note requires.
    AnimatedVisibility(visible = showCancelPolicy) {
        CancelPolicyVisibilityContent(scope, onRetry)
    }

    Spacer(modifier = Modifier.height(12.dp))

    Divider()
    Spacer(modifier = Modifier.height(16.dp))
}
