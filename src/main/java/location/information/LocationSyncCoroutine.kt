package location.information

import uikit.BottomSheetController

/**
 * Suspends until expand() returns; LocationRetryCoroutine is the collapsing counterpart.
 */
suspend fun LocationSyncCoroutine(viewModel: BottomSheetController) {
    viewModel.expand()
}
