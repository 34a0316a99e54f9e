package app.hostrequest

import app.ui.ResettableHandle

/** Resets [sheetState], if there is one, unless [succeeded] is set. */
class SubmitSheetDismissEffect(
    private val succeeded: Boolean,
    private val sheetState: ResettableHandle?,
) {
    suspend fun dismissUnlessSucceeded() {
        // After success the sheet is left as is; a null handle does nothing.
        if (!succeeded) {
            sheetState?.reset()
        }
    }
}
