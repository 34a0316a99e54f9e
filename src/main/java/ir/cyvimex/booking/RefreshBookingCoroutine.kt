package ir.cyvimex.booking

import app.ui2.SwipeableState

class RefreshBookingCoroutine(
    private val bookingRepository: SwipeableState
) {
    /**
     * Suspends until the sheet has collapsed, unlike the launch-based actions.
     */
    suspend operator fun invoke() {
        bookingRepository.collapse()
    }
}
