package location.information

import uikit.BottomSheetController

suspend fun LocationRetryCoroutine(viewModel: BottomSheetController) {
    viewModel.collapse()
}
