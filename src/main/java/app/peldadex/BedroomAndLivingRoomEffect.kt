/*
 * Collapses the given swipeable state, suspending until collapse() returns.
 */
package app.peldadex

import app.ui2.SwipeableState

suspend fun BedroomAndLivingRoomEffect(viewModel: SwipeableState) {
    viewModel.collapse()
}
