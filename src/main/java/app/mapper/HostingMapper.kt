package app.mapper

import app.model.BookingStatus as Variant
import ir.cyvimex.widget.booking.BookingStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus.ActiveStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus.RejectedStatus

/**
 * The host's booking list's mapper (HostingListController): a request's status, with whether it
 * is an instant booking, as the booking card's status (the tree that BookingTicketViewModel draws
 * and BookingTicketActionHelper gives actions to: a new request is ReviewStatus, whose action is
 * the host's accept). A paid instant booking takes a paid request's leaf: DeclinedStatus's action
 * is the host's accept too.
 */
class HostingMapper {
    fun toWidgetStatus(status: Pair<Variant, Boolean>): BookingStatus {
        val (variant, isInstant) = status
        return if (isInstant) when (variant) {
            Variant.Accepted -> RejectedStatus.EmptyStatus
            Variant.Confirmed -> ActiveStatus.ConfirmedStatus
            Variant.Finished -> RejectedStatus.FailedStatus
            is Variant.Rejected -> RejectedStatus.TimedOutStatus.TimedOutHeld
            Variant.Canceled.ByHost -> RejectedStatus.ExpiredStatus.ExpiredPaid
            Variant.Canceled.ByGuest -> RejectedStatus.ExpiredStatus.ExpiredUnpaid
            Variant.Canceled.ByPlatform -> RejectedStatus.ExpiredStatus.ExpiredRefunded
            Variant.Unpaid -> ActiveStatus.PaidStatus
            Variant.New, Variant.Archived -> ClosedStatus.CompletedStatus
        } else when (variant) {
            Variant.New -> ActiveStatus.ReviewStatus
            Variant.Accepted -> ActiveStatus.UnpaidStatus
            Variant.Unpaid -> ActiveStatus.PaidStatus
            Variant.Confirmed -> ActiveStatus.ConfirmedStatus
            Variant.Rejected.ByHost -> ActiveStatus.ActiveOtherStatus.ActiveOtherB
            Variant.Rejected.ByGuest -> ActiveStatus.ActiveOtherStatus.ActiveOtherA
            Variant.Rejected.ByPlatform -> ActiveStatus.ActiveOtherStatus.ActiveOtherC
            Variant.Canceled.ByHost -> ActiveStatus.ActiveStage.ActiveCheckInLate
            Variant.Canceled.ByGuest -> ActiveStatus.ActiveStage.ActiveCheckIn
            Variant.Canceled.ByPlatform -> ActiveStatus.ActiveStage.ActiveCheckInEarly
            Variant.Finished -> ActiveStatus.PendingStatus
            Variant.Archived -> ClosedStatus.CompletedStatus
        }
    }
}
