/*
 * Suspends until the swipeable state's collapse call returns; LaunchRetryAction launches it.
 */
package location.information

import app.ui2.SwipeableState

suspend fun LocationRetryCoroutine(viewModel: SwipeableState) {
    viewModel.collapse()
}
