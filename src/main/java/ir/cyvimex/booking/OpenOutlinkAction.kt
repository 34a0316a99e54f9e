/*
 * Maps the outlink URL in the view model state to a navigation direction, and navigates only when
 * that direction is a PlpScreen.
 */
package ir.cyvimex.booking

import app.deeplink.PlpScreen
import navhost.findNavigator
import navigation2.NavigationHelper

class OpenOutlinkAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // A null or blank URL ends the action before any mapping; other directions are ignored.
        val url = fragment.viewModel.state.value.outlinkUrl
            ?.takeUnless { it.isBlank() }
            ?: return
        when (val dir = fragment.outlinkHandler.mapUrlToDirection(url)) {
            is PlpScreen -> NavigationHelper.navigateToUri(
                fragment.findNavigator(),
                dir.toUri(fragment.requireContext())
            )
            else -> {}
        }
    }
}
