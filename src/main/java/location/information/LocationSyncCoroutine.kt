/*
 * Suspends until the swipeable state's expand call returns; LaunchSyncAction launches it.
 */
package location.information

import app.ui2.SwipeableState

suspend fun LocationSyncCoroutine(viewModel: SwipeableState) {
    viewModel.expand()
}
