/*
 * Delegates directly to refresh() on the receiving BookingStatus and adds nothing else.
 */
package app.booking.verification

internal fun BookingStatus.RefreshAction() {
    refresh()
}
