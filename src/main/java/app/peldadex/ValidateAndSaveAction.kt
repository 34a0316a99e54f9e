/*
 * Checks that at least one hall area exists before it starts a save.
 */
package app.peldadex

import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import kotlinx.coroutines.launch
import listing.Result as ListingResult

suspend fun BedroomLivingViewModel.validateInputsAndSave() {
    // With no hall areas, a failure event with a fixed message is sent and nothing is saved.
    if (state.value.hallAreas.isEmpty()) {
        events.send(
            ListingResult.Failure(
                AppError.MessageError(
                    "\u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f \u06cc\u06a9 \u067e\u0630\u06cc\u0631\u0627\u06cc\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f."
                )
            )
        )
    } else {
        // The save runs in a new viewModelScope coroutine, so this function returns without
        // waiting for it.
        viewModelScope.launch {
            saveRoomAttributes()
        }
    }
}
