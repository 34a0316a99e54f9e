package ir.cyvimex.booking

import ui.RefreshableState

class RefreshBookingCoroutine(
    private val bookingRepository: RefreshableState
) {
    /**
     * Suspends until the refresh completes, unlike the launch-based actions.
     */
    suspend operator fun invoke() {
        bookingRepository.refresh()
    }
}
