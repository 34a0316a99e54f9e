package ir.cyvimex.hosting.list

import android.view.View
import bookingstatus.BookingStatusMapper
import app.bookingui.BookingTicketStateModel
import bookingticket.BookingTicketViewModel_
import app.bookingui.SupportTicketListener
import carousel.NonSnappedCarouselModel_
import chip.ChipEpoxyModel_
import com.airbnb.epoxy.Typed2EpoxyController
import ir.cyvimex.hosting.R
import ir.cyvimex.widget.pairaction.PairActionView
import app.util.date.JalaliDate
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListState
import model.TicketStatus
import placeholdermodel.PlaceholderViewModel_
import app.common.result.PagedState
import state.toErrorText
import ticketmapper.BookingTicketMapper
import timber.log.Timber
import timestamp.TimestampDate
import units.dp
import views.ProgressViewModel_
import views.SpaceViewModel_

class HostingListController constructor(
  private val listener: Listener,
  private val mapper: BookingTicketMapper,
) : Typed2EpoxyController<HostingListState, HostingListRawFilters>(), SupportTicketListener {

  interface Listener {
    fun onAcceptTicketClick(bookingTicket: BookingTicketStateModel)
    fun onTicketActionClick(bookingTicketId: Long)
    fun onChatClick(bookingTicketId: Long, anchorView: View)
    fun onLoadMore()
    fun onCallToSupport()
    fun onRetry()
    fun onBookingDetailClick(bookingTicket: BookingTicketStateModel)
    fun onDateFilterClick()
    fun onRoomFilterClick()
    fun onRoomFilterClear()
    fun onDateFilterClear()
  }

  override fun buildModels(data: HostingListState?, rawFilters: HostingListRawFilters?) {
    // A null state builds no models at all, so the list stays empty until the first state arrives.
    data ?: return
    val result = data.result
    val selectedDateRange = data.selectedDateRange
    val selectedRoomId = data.selectedRoomId

    result
      .items()
      .takeIf {
        // The filter row stays visible on an empty result while a filter is set, so the user can
        // still clear a filter that matched nothing.
        it.isNotEmpty() || selectedDateRange != null || selectedRoomId != null
      }
      ?.let {
        NonSnappedCarouselModel_().id("filters")
          .models(
            listOf(
              ChipEpoxyModel_()
                .id("calendar-filter")
                .click { _, _ -> listener.onDateFilterClick() }
                .onCloseClick { _, _ -> listener.onDateFilterClear() }
                .apply {
                  if (selectedDateRange == null) {
                    text(R.string.calendar_title)
                  } else {
                    // A non-null range must carry both ends; a missing start or end throws here.
                    val start = selectedDateRange.start?.let { date ->
                      JalaliDate(date).apply { timestamp = TimestampDate(date.time) }
                    }!!
                    val end = selectedDateRange.end?.let { date ->
                      JalaliDate(date).apply { timestamp = TimestampDate(date.time) }
                    }!!
                    text(
                      when {
                        // Same month gives "3 تا 7 <month>"; across months gives "28 <month1> تا 2
                        // <month2>".
                        start.month() == end.month() -> "${start.day()} تا ${end.day()} ${start.monthName()}"
                        else -> "${start.day()} ${start.monthName()} تا ${end.day()} ${end.monthName()}"
                      }
                    )
                  }
                }
                .closeable(selectedDateRange != null)
                .removable(selectedDateRange != null)
                .iconRes(R.drawable.ic_calender_flipped),
              ChipEpoxyModel_()
                .id("room-filter")
                .click { _, _ -> listener.onRoomFilterClick() }
                .onCloseClick { _, _ -> listener.onRoomFilterClear() }
                .apply {
                  if (selectedRoomId == null) {
                    text(R.string.select_option)
                  } else {
                    // Shows at most two words of the room name; "Sunny Garden Villa" becomes
                    // "Sunny Garden..." by joinToString's default truncation. Unloaded rooms or an
                    // unknown id set null text.
                    text(
                      rawFilters?.rooms
                        ?.valueOrNull()
                        ?.find { it.id == selectedRoomId }
                        ?.name
                        ?.split(" ")
                        ?.joinToString(" ", limit = 2) { it }
                    )
                  }
                }
                .closeable(selectedRoomId != null)
                .removable(selectedRoomId != null)
                .iconRes(R.drawable.ic_home_flipped),
            )
          )
          .addTo(this)
      }

    result
      .items()
      .forEach { cyveTia ->
        val fromDate = cyveTia.fromDate?.let { date ->
          JalaliDate(date).apply { timestamp = TimestampDate(date.time) }
        }
        val toDate = cyveTia.toDate?.let { date ->
          JalaliDate(date).apply { timestamp = TimestampDate(date.time) }
        }
        // Arguments are positional, so their order must match the constructor; the accept flag is
        // true while this id is in performingAccepts.
        val ticket = BookingTicketStateModel(
          cyveTia.id,
          cyveTia.roomId,
          cyveTia.roomTitle,
          cyveTia.roomImage,
          BookingStatusMapper.toWidgetStatus(cyveTia.status to cyveTia.isPaid),
          cyveTia.guest.name,
          cyveTia.guest.avatar,
          cyveTia.trackingCode,
          data.performingAccepts.contains(cyveTia.id),
          cyveTia.settings.instantBooking,
          false,
          fromDate,
          toDate,
          cyveTia.guestCount,
          cyveTia.nightCount,
          cyveTia.checkInTime,
          cyveTia.checkOutTime,
          cyveTia.address,
          cyveTia.price,
          cyveTia.payablePrice,
          cyveTia.finalPrice,
          ""
        )
        // The id includes the hosting id so Epoxy diffing keeps each row stable across rebuilds.
        BookingTicketViewModel_()
          .id("booking-ticket", cyveTia.id)
          .ticket(ticket)
          .supportTicketListener(this)
          .onActionClicked { bookingTicketId -> listener.onTicketActionClick(bookingTicketId!!) }
          .onChatClicked { bookingTicketId, anchorView -> listener.onChatClick(bookingTicketId, anchorView) }
          .theme(PairActionView.Theme.Green)
          .dynamicPrice(
            when (cyveTia.status) {
              TicketStatus.Waiting.ForHost,
              TicketStatus.Waiting.ForGuest,
              TicketStatus.Waiting.ForPayment,
              TicketStatus.Accepted,
              TicketStatus.Paid,
              TicketStatus.Cancelled.ByHost,
              TicketStatus.Cancelled.ByGuest,
              TicketStatus.Cancelled.BySystem -> cyveTia.payablePrice
              TicketStatus.CheckedIn,
              TicketStatus.CheckedOut,
              TicketStatus.Expired -> cyveTia.finalPrice
              TicketStatus.Finished -> cyveTia.price
            } ?: cyveTia.price
          )
          .addTo(this)
      }

    // The footer after the rows depends on the paging state.
    when (result) {
      is PagedState.LoadedState -> add(ProgressViewModel_().id("loading").full(result.isLastPage.not()))

      is PagedState.PopulatedState -> when {
        result.items().isEmpty() -> {
          PlaceholderViewModel_()
            .id("empty-list")
            .image(R.drawable.empty_hosting)
            .text(R.string.no_request_found)
            .secondaryButtonEnabled(true)
            .addTo(this)
        }
        // The spacer triggers loading whenever Epoxy binds it, so it can fire again on later
        // binds.
        result.canLoadMore -> add(
          SpaceViewModel_()
            .id("space-load-more")
            .height(96.dp)
            .onBind { _, _, _ -> listener.onLoadMore() }
        )
      }

      is PagedState.ErrorState -> {
        // Retry lives on the secondary button, shown only when rows already exist and enabled only
        // while more pages remain.
        PlaceholderViewModel_()
          .id("error")
          .secondaryButtonEnabled(result.isLastPage.not())
          .errorText(result.error.toErrorText())
          .primaryButton(R.string.try_again)
          .secondaryButtonVisibility(result.items().isNotEmpty())
          .secondaryButtonClickListener { _, _, _, _ -> listener.onRetry() }
          .addTo(this)
      }
      is PagedState.InitialState -> {
      }
    }
  }

  override fun onAcceptTicketClicked(bookingTicket: BookingTicketStateModel) {
    // Logs before forwarding so every tap is recorded even if the listener throws.
    Timber.a.a("onAcceptTicketClicked: $bookingTicket")
    listener.onAcceptTicketClick(bookingTicket)
  }

  override fun onBookingDetailClicked(bookingTicket: BookingTicketStateModel) {
    Timber.a.a("onShowTicketClicked: $bookingTicket")
    listener.onBookingDetailClick(bookingTicket)
  }

  override fun onCallToSupportClicked() = listener.onCallToSupport()
}
