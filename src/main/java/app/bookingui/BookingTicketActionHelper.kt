/*
 * Chooses the one primary action a booking ticket card offers, based on the ticket's booking
 * status. Each candidate pairs a label with a click lambda that, when run, reads the card's
 * current listener and model through listenerDelegate and forwards to a listener method.
 * resolveActionModel reads the status through modelDelegate and returns one of these cached
 * actions or null. The card view calls it again on every action-button click.
 */
package app.bookingui

import androidx.annotation.StringRes
import ir.cyvimex.app.R
import ir.cyvimex.widget.booking.BookingStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus
import ir.cyvimex.widget.booking.BookingStatus.UpcomingStatus

/**
 * The card view builds both delegates from itself. As a data class, equality covers only these two
 * properties, not the lazy actions.
 */
data class BookingTicketActionHelper(
    val listenerDelegate: StateGetter,
    val modelDelegate: ModelGetter
) {
    /**
     * Each action is built once on first use and then reused. Caching is harmless because the
     * lambda reads actionClick and model only when it runs. If the listener is not a
     * HostTicketListener, the safe cast gives null and the click does nothing.
     */
    private val payAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? HostTicketListener)
                ?.onBookingFlowClicked(listenerDelegate.view.model)
        }, R.string.payment)
    }
    private val reviewAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? HostTicketListener)
                ?.onOpenSuggestionsClicked(listenerDelegate.view.model)
        }, R.string.check_hotel_status)
    }
    /**
     * Calls the same listener method as payAction but shows a different label. It is used for
     * UnpaidStatus.
     */
    private val completeAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? HostTicketListener)
                ?.onBookingFlowClicked(listenerDelegate.view.model)
        }, R.string.booking_internet_conn_action)
    }
    /**
     * The only action that needs a SupportTicketListener; with a host listener it does nothing. It
     * is used for DeclinedStatus and ReviewStatus.
     */
    private val acceptAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? SupportTicketListener)
                ?.onAcceptTicketClicked(listenerDelegate.view.model)
        }, R.string.accept_factor)
    }
    /**
     * Offered for PendingStatus and FailedStatus only when the model's isAllowComment is true.
     * Otherwise resolveActionModel returns null.
     */
    private val commentAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? HostTicketListener)
                ?.onSubmitCommentClicked(listenerDelegate.view.model)
        }, R.string.submit_comment)
    }
    private val callSupportAction: Lazy<ActionModel> = lazy {
        ActionModel({
            (listenerDelegate.view.actionClick as? HostTicketListener)
                ?.onCallSupportClicked(listenerDelegate.view.model)
        }, R.string.call_support)
    }
    private val defaultAction: Lazy<ActionModel> = lazy {
        ActionModel({
            // Calls the base listener method directly, so it works with any BaseTicketListener. It
            // does nothing only when no listener is set.
            listenerDelegate.view.actionClick?.onBookingDetailClicked(listenerDelegate.view.model)
        }, R.string.booking_checkout_booking_details)
    }

    // The primary action for the ticket's current status, or null when it has none.
    fun resolveActionModel(): ActionModel? = when (val s = modelDelegate.owner.model.status) {
        is BookingStatus.ClosedStatus -> when (s) {
            is ClosedStatus.ActiveStatus.ConfirmedStatus, is ClosedStatus.RejectedStatus.EmptyStatus -> callSupportAction.value
            is ClosedStatus.ActiveStatus.UnpaidStatus -> completeAction.value
            is ClosedStatus.ActiveStatus.PaidStatus, is ClosedStatus.ActiveStatus.ActiveOtherStatus,
            is ClosedStatus.ActiveStatus.ActiveStage ->
                defaultAction.value
            is ClosedStatus.ActiveStatus.PendingStatus ->
                commentAction.value.takeIf { modelDelegate.owner.model.isAllowComment }
            is ClosedStatus.RejectedStatus.DeclinedStatus -> acceptAction.value
            is ClosedStatus.RejectedStatus.ExpiredStatus -> defaultAction.value
            is ClosedStatus.RejectedStatus.TimedOutStatus -> defaultAction.value
            is ClosedStatus.RejectedStatus.FailedStatus ->
                commentAction.value.takeIf { modelDelegate.owner.model.isAllowComment }
            is ClosedStatus.ActiveStatus.ReviewStatus -> acceptAction.value
            is ClosedStatus.CompletedStatus -> null
        }

        is BookingStatus.UpcomingStatus -> when (s) {
            is UpcomingStatus.ProcessingStatus.ProcessingDone -> null
            is UpcomingStatus.ProcessingStatus.ProcessingHeld -> null
            is UpcomingStatus.ProcessingStatus.ProcessingOther -> null
            is UpcomingStatus.ProcessingStatus.ProcessingPaid -> null
            is UpcomingStatus.ProcessingStatus.ProcessingReviewed -> payAction.value
            is UpcomingStatus.ProcessingStatus.ProcessingStage -> null
            is UpcomingStatus.ProcessingStatus.ProcessingUnpaid -> reviewAction.value
            // This entry is matched by equality rather than by type, so only this exact value
            // takes the branch. The same holds for the other entries written without is.
            UpcomingStatus.UpcomingActive.UpcomingCheckedOut -> null
            is UpcomingStatus.UpcomingActive.UpcomingOther -> null
            UpcomingStatus.UpcomingActive.UpcomingPaid -> null
            is UpcomingStatus.UpcomingActive.UpcomingStage -> null
            UpcomingStatus.UpcomingActive.UpcomingWaiting -> null
            UpcomingStatus.UpcomingReady -> null
        }
    }

    data class ActionModel(
        val actionClick: () -> Unit,
        @StringRes val actionTextId: Int
    )
}
