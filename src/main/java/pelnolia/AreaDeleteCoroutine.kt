package pelnolia

import sheet.BottomSheetController

class AreaDeleteCoroutine(
    private val viewModel: BottomSheetController
) {
    /**
     * Its only step is expanding the given bottom sheet.
     */
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
