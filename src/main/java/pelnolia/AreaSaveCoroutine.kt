package pelnolia

import sheet.BottomSheetController

class AreaSaveCoroutine(
    private val viewModel: BottomSheetController
) {
    /**
     * Its only step is expanding the given bottom sheet.
     */
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
