package pelvemex

import app.ui2.BottomSheetController

class RunTertiaryAction(
    val controller: BottomSheetController
) {
    /**
     * Collapses the sheet without saving any location, as RunSecondaryAction does.
     */
    suspend operator fun invoke() {
        controller.collapse()
    }
}
