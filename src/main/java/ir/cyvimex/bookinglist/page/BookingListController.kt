package ir.cyvimex.bookinglist.page

import android.view.View
import app.booking.list.BookingListListener
import app.booking.list.BookingListState
import app.bookingui.BookingTicketStateModel
import app.bookingui.BookingTicketViewModel
import app.bookingui.HostTicketListener
import app.common.dpToPxInt
import app.common.result.ErrorMessages
import app.common.result.PagedState
import app.compose2.PlaceholderViewModel
import app.model.Variant
import app.ui2.ProgressViewModel
import app.ui2.SpaceViewModel
import app.util.date.JalaliDate
import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.bookinglist.R
import ir.cyvimex.widget.booking.BookingTicketView.BookingStatus
import ir.cyvimex.widget.pairaction.PairActionView
import mapper.BookingListMapper
import time.TimestampDate

/**
 * Turns a BookingListState into Epoxy rows and forwards each HostTicketListener callback to the
 * matching BookingListListener method.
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
     * Submitting a comment opens the booking ticket through openBookingTicket rather than a
     * comment-specific callback.
     */
    override fun onSubmitCommentClicked(bookingTicket: BookingTicketStateModel) =
        listener.openBookingTicket(bookingTicket)

    /**
     * Every item gets a ticket row first, then at most one trailing row chosen by the paging
     * state.
     */
    override fun buildModels(state: BookingListState) {
        val stateModel = state.result
        val items = stateModel.items
        for (item in items) {
            // A ticket shows its loading state while its id is in performingAccepts.
            val isLoading = item.id in state.performingAccepts
            add(
                BookingTicketViewModel()
                    .id("booking-item", item.id)
                    .model(
                        BookingTicketStateModel(
                            id = item.id,
                            roomId = item.roomId,
                            roomTitle = item.title,
                            roomImageUrl = item.image,
                            status = when {
                                // Both nested whens are expressions with no else, so they must be
                                // exhaustive; a new Variant will not compile until both instant
                                // and request branches map it. For instant bookings,
                                // WaitingForHost is shown as Unsupported.
                                item.isInstant -> when (item.status) {
                                    Variant.Accepted -> BookingStatus.Instant.Accepted
                                    Variant.Paid.CheckedIn -> BookingStatus.Instant.Paid.CheckedIn
                                    Variant.Paid.BeforeCheckIn -> BookingStatus.Instant.Paid.BeforeCheckIn
                                    Variant.Paid.CheckedOut -> BookingStatus.Instant.Paid.CheckedOut
                                    Variant.Rejected -> BookingStatus.Instant.Rejected
                                    Variant.Canceled.ByHost -> BookingStatus.Instant.Canceled.ByHost
                                    Variant.Canceled.ByGuest -> BookingStatus.Instant.Canceled.ByGuest
                                    Variant.Canceled.BySupport -> BookingStatus.Instant.Canceled.BySupport
                                    Variant.Completed -> BookingStatus.Instant.Completed
                                    Variant.Expired -> BookingStatus.Request.Expired
                                    Variant.WaitingForHost, Variant.Unsupported -> BookingStatus.Unsupported
                                }
                                else -> when (item.status) {
                                    Variant.WaitingForHost -> BookingStatus.Request.WaitingForHost
                                    Variant.Accepted -> BookingStatus.Request.Accepted
                                    Variant.Expired -> BookingStatus.Request.Expired
                                    Variant.Paid.CheckedIn -> BookingStatus.Request.Paid.CheckedIn
                                    Variant.Paid.BeforeCheckIn -> BookingStatus.Request.Paid.BeforeCheckIn
                                    Variant.Paid.CheckedOut -> BookingStatus.Request.Paid.CheckedOut
                                    Variant.Rejected -> BookingStatus.Request.Rejected
                                    Variant.Canceled.ByHost -> BookingStatus.Request.Canceled.ByHost
                                    Variant.Canceled.ByGuest -> BookingStatus.Request.Canceled.ByGuest
                                    Variant.Canceled.BySupport -> BookingStatus.Request.Canceled.BySupport
                                    Variant.Completed -> BookingStatus.Request.Completed
                                    Variant.Unsupported -> BookingStatus.Unsupported
                                }
                            },
                            hostName = item.hostTitle,
                            hostImageUrl = item.hostImageUrl,
                            hostCellPhone = item.hostCellPhone,
                            isLoading = isLoading,
                            isChatAvailable = item.chatStatus.isChatAvailable,
                            isAllowedComment = item.isAllowedComment,
                            checkInDate = item.checkInDate?.let {
                                // The Jalali date keeps the source value's time as its timestamp.
                                // A null check-in date stays null.
                                JalaliDate(it).apply { timestamp = TimestampDate(it.time) }
                            },
                            checkOutDate = item.checkOutDate?.let {
                                JalaliDate(it).apply { timestamp = TimestampDate(it.time) }
                            },
                            peopleCount = item.peopleCount,
                            extraPeopleCount = item.extraPeopleCount,
                            roomType = item.roomType,
                            city = item.city,
                            bookingCode = item.bookingCode,
                            price = item.price,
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
        // This trailing row follows the ticket rows.
        when (stateModel) {
            is PagedState.ErrorState -> add(
                PlaceholderViewModel()
                    .id("error")
                    .fullHeight(!stateModel.hasItems)
                    .title(ErrorMessages.toMessage(stateModel.error))
                    .actionTextRes(R.string.retry)
                    .mini(stateModel.items.isNotEmpty())
                    .actionClick { _, _, _, _ ->
                        listener.refreshPendingPayment()
                    }
            )

            is PagedState.InitialState -> Unit
            is PagedState.LoadedState -> add(
                ProgressViewModel()
                    .id("loading")
                    .fullHeight(!stateModel.hasItems)
            )

            is PagedState.PopulatedState -> if (stateModel.items.isEmpty()) {
                // A populated state with no items gets a full-height empty placeholder.
                add(
                    PlaceholderViewModel()
                        .id("empty-place-holder")
                        .fullHeight(true)
                        .titleRes(R.string.hosting_tickets_list_is_empty)
                        .image(R.drawable.img_empty_state)
                )
            } else {
                // The 96dp spacer works as a load-more trigger: each time Epoxy binds it, usually
                // as it scrolls into view, the listener is asked for more. It can therefore fire
                // more than once per page.
                if (stateModel.hasMore) {
                    add(
                        SpaceViewModel()
                            .id("space-load-more")
                            .height(dpToPxInt(96))
                            .onBind { _, _, _ ->
                                listener.refreshPendingPaymentOnStart()
                            }
                    )
                }
            }
        }
    }
}
