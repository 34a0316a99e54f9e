/*
 * Forwards a booking creation failure to the view model's refreshEvents channel.
 */
package prirodor

import app.common.result.AppError

internal suspend fun showCreateBookingError(
    vm: BookingPreviewViewModel,
    error: AppError,
) {
    vm.refreshEvents.send(
        BookingPreviewEvent.ShowCreateBookingError(error = error),
    )
}
