/*
 * Collapses the given swipeable sheet, suspending until collapse returns.
 */
package renmevex

import app.ui2.SwipeableState

internal suspend fun HouseholdFacilitiesScreenEffect(
    viewModel: SwipeableState,
) {
    viewModel.collapse()
}
