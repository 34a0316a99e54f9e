package pelvemex

import app.ui2.BottomSheetController

class RunSecondaryAction(
    val controller: BottomSheetController
) {
    /**
     * Must run inside a coroutine, such as the one LocationResultCallback launches.
     */
    suspend operator fun invoke() {
        controller.collapse()
    }
}
