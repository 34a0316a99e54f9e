/*
 * Turns a HostingListState plus raw filter data into Epoxy models for the hostings list: an
 * optional carousel of date and room filter chips, one booking ticket card per loaded item, and
 * one trailing model chosen by the paging state. Calling setData with both values triggers
 * buildModels, which rebuilds the whole list on every update. Clicks on the models are forwarded
 * to the Listener. The controller also registers itself as each card's SupportTicketListener and
 * relays accept, detail and support clicks the same way.
 */
package ir.cyvimex.hosting.list

import android.view.View
import app.bookingui.BookingTicketStateModel
import app.bookingui.BookingTicketViewModel as BookingTicketViewModel_
import app.bookingui.SupportTicketListener
import com.airbnb.epoxy.CarouselModel_ as NonSnappedCarouselModel_
import chip.ChipEpoxyModel_
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.Typed2EpoxyController
import ir.cyvimex.app.R
import ir.cyvimex.widget.pairaction.PairActionView
import app.util.date.JalaliDate
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListState
import app.model.BookingStatus as TicketStatus
import app.compose2.PlaceholderViewModel as PlaceholderViewModel_
import app.common.dpToPxInt
import app.common.result.PagedState
import app.common.result.toMessage
import app.mapper.HostingMapper
import timber.log.Timber
import app.util.date.TimestampDate
import app.ui2.ProgressViewModel as ProgressViewModel_
import app.ui2.SpaceViewModel as SpaceViewModel_

class HostingListController constructor(
  private val listener: Listener,
  private val mapper: HostingMapper,
) : Typed2EpoxyController<HostingListState, HostingListRawFilters>(), SupportTicketListener {

  /**
   * Receives every user action from the built models. The controller keeps no state of its own, so
   * changes come back only as new data.
   */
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

  /**
   * With no state, nothing is built and the list is empty. rawFilters may still be null, in which
   * case a selected room chip gets null text.
   */
  override fun buildModels(data: HostingListState?, rawFilters: HostingListRawFilters?) {
    data ?: return
    val result = data.result
    val selectedDateRange = data.selectedDateRange
    val selectedRoomId = data.selectedRoomId

    result
      .getItems()
      .takeIf {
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
                    // A selected range needs both a start and an end, because the !! throws if
                    // either is null. Each date becomes a JalaliDate to supply its day and month
                    // name.
                    val start = selectedDateRange.start?.let { date ->
                      JalaliDate(date).apply { parts = TimestampDate(date.time) }
                    }!!
                    val end = selectedDateRange.end?.let { date ->
                      JalaliDate(date).apply { parts = TimestampDate(date.time) }
                    }!!
                    text(
                      when {
                        // Only the months are compared. A range from day 3 to day 7 of one month
                        // shows both days followed by a single month name, while a range that
                        // crosses months names each month after its own day.
                        start.month == end.month -> "${start.day} تا ${end.day} ${start.monthName2}"
                        else -> "${start.day} ${start.monthName2} تا ${end.day} ${end.monthName2}"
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
                    // The room name is cut to its first two words, and joinToString appends its
                    // default "..." marker, so "Blue Sea Villa" becomes "Blue Sea ...". An unknown
                    // room id or rooms that have not loaded yield null text.
                    text(
                      rawFilters?.rooms
                        ?.getOrNull()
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
      .getItems()
      .forEach { hostingDetail ->
        val fromDate = hostingDetail.enterDate?.let { date ->
          JalaliDate(date).apply { parts = TimestampDate(date.time) }
        }
        val toDate = hostingDetail.exitDate?.let { date ->
          JalaliDate(date).apply { parts = TimestampDate(date.time) }
        }
        // The accept flag is true while this id is in performingAccepts.
        val ticket = BookingTicketStateModel(
          bookingId = hostingDetail.bookingId,
          roomId = hostingDetail.roomId,
          title = hostingDetail.title,
          coverUrl = hostingDetail.coverImageUrl,
          status = mapper.toWidgetStatus(hostingDetail.status to hostingDetail.isInstant),
          personName = hostingDetail.guest.fullName,
          personAvatarUrl = hostingDetail.guest.imageUrl,
          personPhoneNumber = hostingDetail.guestPhoneNumber,
          isPerformingAccept = data.performingAccepts.contains(hostingDetail.bookingId),
          isChatAvailable = hostingDetail.chatStatus.isChatAvailable,
          isAllowComment = false,
          checkIn = fromDate,
          checkOut = toDate,
          normalPeople = hostingDetail.peopleCount,
          extraPeople = hostingDetail.extraPeopleCount,
          roomType = hostingDetail.roomType,
          city = hostingDetail.city,
          bookingCode = hostingDetail.bookingCode,
          price = hostingDetail.price,
          totalAmountWithoutMarkup = hostingDetail.totalAmountWithoutMarkup,
          totalAmountAfterDiscountBeforeMarkup = hostingDetail.totalAmountAfterDiscountBeforeMarkup,
          similarRoomLink = ""
        )
        // Pairing a fixed prefix with bookingId gives each card a stable id, so Epoxy can diff
        // cards across rebuilds.
        BookingTicketViewModel_()
          .id("booking-ticket", hostingDetail.bookingId)
          .model(ticket)
          .actionClick(this)
          .chatClick { bookingTicketId -> listener.onTicketActionClick(bookingTicketId!!) }
          .chatInfoClick { bookingTicketId, anchorView -> listener.onChatClick(bookingTicketId, anchorView) }
          .pairActionTheme(PairActionView.PairActionTheme.Green)
          .price(
            when (hostingDetail.status) {
              TicketStatus.New,
              TicketStatus.Accepted,
              TicketStatus.Unpaid,
              TicketStatus.Confirmed,
              is TicketStatus.Rejected,
              is TicketStatus.Canceled -> hostingDetail.totalAmountAfterDiscountBeforeMarkup
              TicketStatus.Archived -> hostingDetail.totalAmountWithoutMarkup
              TicketStatus.Finished -> hostingDetail.price
            } ?: hostingDetail.price
          )
          .addTo(this)
      }

    // Exactly one trailing model is added, picked by paging state, except InitialState, which adds
    // none.
    when (result) {
      is PagedState.LoadedState -> add(ProgressViewModel_().apply { id("loading") }.fullHeight(result.hasMore))

      is PagedState.PopulatedState -> when {
        result.getItems().isEmpty() -> {
          PlaceholderViewModel_().apply { id("empty-list") }
            .image(R.drawable.empty_hosting)
            .title(R.string.no_request_found)
            .fullHeight(true)
            .addTo(this)
        }
        // When items remain and more pages exist, a 96 dp spacer is appended. Its bind callback
        // calls onLoadMore, so the next page is requested once Epoxy binds the end of the list.
        result.hasMore -> add(
          SpaceViewModel_().apply {
            id("space-load-more")
            setHeight(dpToPxInt(96))
            // Inside apply, a bare listener refers to the spacer model's own field, so the
            // controller's Listener has to be reached through the qualified this.
            this.listener = OnModelBoundListener { _, _, _ -> this@HostingListController.listener.onLoadMore() }
          }
        )
      }

      is PagedState.ErrorState -> {
        PlaceholderViewModel_().apply { id("error") }
          .fullHeight(result.hasMore)
          .title(result.error.toMessage())
          .actionText(R.string.try_again)
          .mini(result.getItems().isNotEmpty())
          .actionClick { _, _, _, _ -> listener.onRetry() }
          .addTo(this)
      }
      is PagedState.InitialState -> {
      }
    }
  }

  /**
   * Invoked by ticket cards through actionClick(this); the click is logged and then passed
   * unchanged to the Listener.
   */
  override fun onAcceptTicketClicked(bookingTicket: BookingTicketStateModel) {
    Timber.d("onAcceptTicketClicked: $bookingTicket")
    listener.onAcceptTicketClick(bookingTicket)
  }

  override fun onBookingDetailClicked(bookingTicket: BookingTicketStateModel) {
    Timber.d("onShowTicketClicked: $bookingTicket")
    listener.onBookingDetailClick(bookingTicket)
  }

  override fun onCallToSupportClicked() = listener.onCallToSupport()
}
