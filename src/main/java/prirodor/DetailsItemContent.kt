package prirodor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.addDateFields
import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.DetailsItemContent(
    scope: CoroutineScope,
    onOpen: BottomSheetController,
    state: MutableState<PriroDorState>,
    onRetry: BottomSheetController
) {
    // Tapping the date fields expands the onOpen sheet from the caller's scope.
    addDateFields(
        modifier = Modifier,
        nightCount = state.value.nightCount,
        checkOutDateInPersianFormat = state.value.checkOutDateInPersianFormat,
        checkInDateInPersianFormat = state.value.checkInDateInPersianFormat,
        onClick = {
            scope.launch {
                onOpen.expand()
            }
        }
    )

    // Null when the preview has not loaded successfully, which keeps the note hidden.
    val cancellationType = state.value.priroDor.successOrNull()?.data?.cancellationType
    // The cancellation policy note is shown only for the fourth and fifth cancellation types.
    val showCancelPolicy = when (cancellationType?.ordinal) {
        // This matches on enum declaration order, so reordering the enum changes which types show
        // the note.
        3, 4 -> true
        else -> false
    }
    AnimatedVisibility(visible = showCancelPolicy) {
        // A tap on the note collapses the onRetry sheet.
        CancelPolicyVisibilityContent(scope, onRetry)
    }

    Spacer(modifier = Modifier.height(12.dp))

    Divider()
    Spacer(modifier = Modifier.height(16.dp))
}
