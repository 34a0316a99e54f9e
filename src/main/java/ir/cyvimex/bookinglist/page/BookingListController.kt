/*
 * Turns a BookingListState into Epoxy rows for the guest's bookings list. buildModels adds one
 * BookingTicketViewModel per item, then at most one trailing row chosen by the paged state: an
 * error placeholder with retry, a progress row, an empty placeholder, or a spacer that calls the
 * listener when bound. Each item's BookingStatus is mapped onto the card widget's status tree,
 * with instant bookings and requests mapped separately. The controller is itself the tickets'
 * HostTicketListener, so ticket button clicks come back here and go on to the BookingListListener,
 * which also receives the chat, menu and reload calls.
 */
package ir.cyvimex.bookinglist.page

import android.view.View
import app.booking.list.BookingListListener
import app.booking.list.BookingListState
import app.bookingui.BookingTicketStateModel
import app.bookingui.BookingTicketViewModel
import app.bookingui.HostTicketListener
import app.common.dpToPxInt
import app.common.result.PagedState
import app.common.result.toMessage
import app.compose2.PlaceholderViewModel
import app.mapper.BookingListMapper
import app.model.BookingStatus as Variant
import app.ui2.ProgressViewModel
import app.ui2.SpaceViewModel
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.app.R
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus.ActiveStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus.RejectedStatus
import ir.cyvimex.widget.booking.BookingStatus.ClosedStatus
import ir.cyvimex.widget.pairaction.PairActionView

/**
 * Passed to every ticket row through actionClick(this), so each button on a card reaches one of
 * the overrides below with that card's BookingTicketStateModel.
 */
class BookingListController(
    private val listener: BookingListListener,
    private val mapper: BookingListMapper,
) : TypedEpoxyController<BookingListState>(),
    HostTicketListener {

    override fun onBookingDetailClicked(bookingTicket: BookingTicketStateModel) =
        listener.onBookingDetailClicked(bookingTicket)

    override fun onBookingFlowClicked(bookingTicket: BookingTicketStateModel) =
        listener.onBookingFlowClicked(bookingTicket)

    override fun onCallHostClicked(bookingTicket: BookingTicketStateModel) =
        listener.onCallHostClicked(bookingTicket)

    override fun onCallSupportClicked(bookingTicket: BookingTicketStateModel) =
        listener.onCallSupportClicked(bookingTicket)

    override fun onOpenSuggestionsClicked(bookingTicket: BookingTicketStateModel) =
        listener.onOpenSuggestionsClicked(bookingTicket)

    /**
     * The submit-comment button opens the booking ticket itself; the listener gets no separate
     * comment call.
     */
    override fun onSubmitCommentClicked(bookingTicket: BookingTicketStateModel) =
        listener.openBookingTicket(bookingTicket)

    /**
     * The item rows are added first and the state-driven row last, so any placeholder, progress or
     * spacer row sits below the loaded bookings.
     */
    override fun buildModels(state: BookingListState) {
        val stateModel = state.result
        val items = stateModel.getItems()
        for (item in items) {
            // A booking shows its accept-in-progress state only while its id is in
            // performingAccepts; removing the id from the state turns the loading off on the next
            // build.
            val isLoading = item.id in state.performingAccepts
            // The Epoxy id is built from "booking-item" plus the booking id, so a row keeps its
            // identity across rebuilds, and two items with the same id would produce two models
            // with the same id.
            add(
                BookingTicketViewModel()
                    .id("booking-item", item.id)
                    .model(
                        BookingTicketStateModel(
                            bookingId = item.id,
                            roomId = item.roomId,
                            title = item.title,
                            coverUrl = item.image,
                            // The guest's card: requests map to the ActiveStatus leaves and
                            // instant bookings to the RejectedStatus leaves of the card's status
                            // (the tree whose label and chat button speak of the host); a paid
                            // stay is "before check-in" until the server calls it finished. A paid
                            // instant booking takes a paid request's leaf: DeclinedStatus's action
                            // is the host's Accept.
                            status = when {
                                // Neither when has an else branch, so each one lists every
                                // BookingStatus case; adding a case to BookingStatus stops
                                // compiling until both branches place it.
                                item.isInstant -> when (item.status) {
                                    Variant.Accepted -> RejectedStatus.EmptyStatus
                                    Variant.Confirmed -> ActiveStatus.ConfirmedStatus
                                    Variant.Finished -> RejectedStatus.FailedStatus
                                    is Variant.Rejected -> RejectedStatus.TimedOutStatus.TimedOutHeld
                                    Variant.Canceled.ByHost -> RejectedStatus.ExpiredStatus.ExpiredPaid
                                    Variant.Canceled.ByGuest -> RejectedStatus.ExpiredStatus.ExpiredUnpaid
                                    Variant.Canceled.ByPlatform -> RejectedStatus.ExpiredStatus.ExpiredRefunded
                                    Variant.Unpaid -> ActiveStatus.PaidStatus
                                    // For instant bookings, New and Archived both end on
                                    // CompletedStatus, so the card cannot tell them apart.
                                    Variant.New, Variant.Archived -> ClosedStatus.CompletedStatus
                                }
                                else -> when (item.status) {
                                    // For a request the card steps through ReviewStatus for New,
                                    // then UnpaidStatus once accepted, then ConfirmedStatus.
                                    Variant.New -> ActiveStatus.ReviewStatus
                                    Variant.Accepted -> ActiveStatus.UnpaidStatus
                                    Variant.Unpaid -> ActiveStatus.PaidStatus
                                    Variant.Confirmed -> ActiveStatus.ConfirmedStatus
                                    is Variant.Rejected -> ActiveStatus.ActiveOtherStatus.ActiveOtherB
                                    // The three cancellation cases are told apart by who canceled,
                                    // each landing on its own ActiveStage leaf.
                                    Variant.Canceled.ByHost -> ActiveStatus.ActiveStage.ActiveCheckInLate
                                    Variant.Canceled.ByGuest -> ActiveStatus.ActiveStage.ActiveCheckIn
                                    Variant.Canceled.ByPlatform -> ActiveStatus.ActiveStage.ActiveCheckInEarly
                                    Variant.Finished -> ActiveStatus.PendingStatus
                                    Variant.Archived -> ClosedStatus.CompletedStatus
                                }
                            },
                            personName = item.hostTitle,
                            personAvatarUrl = item.hostImageUrl,
                            personPhoneNumber = item.hostCellPhone,
                            isPerformingAccept = isLoading,
                            isChatAvailable = item.chatStatus.isChatAvailable,
                            isAllowComment = item.isAllowedComment,
                            checkIn = item.checkInDate?.let {
                                // The Jalali date keeps the source value's time as its parts.
                                // A null check-in date stays null.
                                JalaliDate(it).apply { parts = TimestampDate(it.time) }
                            },
                            checkOut = item.checkOutDate?.let {
                                // Same conversion as check-in: a present check-out date becomes a
                                // JalaliDate whose parts carry the same time, and null stays null.
                                JalaliDate(it).apply { parts = TimestampDate(it.time) }
                            },
                            normalPeople = item.peopleCount,
                            extraPeople = item.extraPeopleCount,
                            roomType = item.roomType,
                            city = item.city,
                            bookingCode = item.bookingCode,
                            price = item.price,
                            totalAmountWithoutMarkup = null,
                            totalAmountAfterDiscountBeforeMarkup = null,
                            similarRoomLink = item.similarRoomLink
                        )
                    )
                    .pairActionTheme(PairActionView.PairActionTheme.Pink)
                    .actionClick(this@BookingListController)
                    .chatClick { roomId ->
                        listener.openBookingWeb(roomId)
                    }
                    .chatInfoClick { roomId: Long, anchorView: View ->
                        listener.showBookingMenu(roomId, anchorView)
                    }
                    .price(item.price)
            )
        }
        // Picks the trailing row from the kind of paged state; InitialState adds nothing, so a
        // list that has not started loading shows only whatever items it already holds.
        when (stateModel) {
            is PagedState.ErrorState -> {
                val placeholder = PlaceholderViewModel()
                placeholder.id("error")
                // With no items the error fills the list's height; with items it sits under them
                // as a smaller row, since mini is set from the same emptiness check.
                placeholder.fullHeight(!stateModel.hasItems())
                placeholder.title(stateModel.error.toMessage())
                placeholder.actionText(R.string.retry)
                placeholder.mini(stateModel.getItems().isNotEmpty())
                // The click's four arguments are ignored; retry always calls
                // refreshPendingPayment.
                placeholder.actionClick { _, _, _, _ ->
                    listener.refreshPendingPayment()
                }
                add(placeholder)
            }

            is PagedState.InitialState -> Unit
            is PagedState.LoadedState -> {
                // A LoadedState shows a progress row, taking the full height only while there are
                // no items to show above it.
                val progress = ProgressViewModel()
                progress.id("loading")
                progress.fullHeight(!stateModel.hasItems())
                add(progress)
            }

            is PagedState.PopulatedState -> if (stateModel.getItems().isEmpty()) {
                // An empty PopulatedState gets the full-height empty placeholder with its image; a
                // non-empty one without more pages adds no trailing row.
                val placeholder = PlaceholderViewModel()
                placeholder.id("empty-place-holder")
                placeholder.fullHeight(true)
                placeholder.title(R.string.hosting_tickets_list_is_empty)
                placeholder.image(R.drawable.img_empty_state)
                add(placeholder)
            } else {
                // When more pages exist, a 96 dp blank row closes the list, and Epoxy calls its
                // bound listener whenever that row is bound, i.e. when the user scrolls it into
                // view, so reaching the end asks the listener through
                // refreshPendingPaymentOnStart; a rebind calls it again.
                if (stateModel.hasMore) {
                    val space = SpaceViewModel()
                    space.id("space-load-more")
                    space.setHeight(dpToPxInt(96))
                    space.listener = OnModelBoundListener { _, _, _ ->
                        listener.refreshPendingPaymentOnStart()
                    }
                    add(space)
                }
            }
        }
    }

    /**
     * The static entry gets the controller as a parameter because it has no instance; the model,
     * both views and the position are unused.
     */
    companion object {
        /** The error row's action click (R8's static form of its lambda): the listener loads again. */
        @JvmStatic
        fun onPlaceholderClicked(
            controller: BookingListController,
            model: PlaceholderViewModel,
            view: ir.cyvimex.widget.placeholder.PlaceholderView,
            clickedView: View,
            position: Int,
        ) = controller.listener.refreshPendingPayment()
    }
}
