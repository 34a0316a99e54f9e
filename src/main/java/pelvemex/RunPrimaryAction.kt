package pelvemex

import app.ui2.BottomSheetController

class RunPrimaryAction(val controller: BottomSheetController
) {
    /**
     * Must run inside a coroutine; LaunchPrimaryAction starts one for it.
     */
    suspend operator fun invoke() {
        controller.expand()
    }
}
