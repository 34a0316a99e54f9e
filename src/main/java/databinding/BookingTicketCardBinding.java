/*
 * Bundles the sixteen views of a booking ticket card into final fields. The constructor only
 * stores what it is given: it does no inflating or lookup, so the caller must find each view and
 * pass it in. It is not a ViewBinding and has no root accessor; contentLayout and footerLayout are
 * just two of the held views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.stateprogressbar.StateProgressBar;

/**
 * The views of layout/booking_ticket_card.xml that app/bookingui's card and its Epoxy model use
 * (as the build's view binding would generate it; the card looks the views up itself).
 */
public final class BookingTicketCardBinding {
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final OtgButton primaryButton;
  @NonNull public final OtgButton actionButton;
  @NonNull public final OtgButton btnChatInfo;
  @NonNull public final OtgButton btnDetail;
  @NonNull public final AppCompatImageView coverImage;
  /**
   * Holds the card's StateProgressBar from the widget library.
   */
  @NonNull public final StateProgressBar stateProgressBar;
  @NonNull public final ConstraintLayout footerLayout;
  @NonNull public final TextView bookingCodeText;
  @NonNull public final TextView datesText;
  @NonNull public final TextView peopleText;
  @NonNull public final TextView personName;
  @NonNull public final TextView priceText;
  @NonNull public final TextView roomText;
  @NonNull public final TextView statusLabel;
  @NonNull public final TextView titleText;

  public BookingTicketCardBinding(@NonNull ConstraintLayout contentLayout, @NonNull OtgButton primaryButton,
      @NonNull OtgButton actionButton, @NonNull OtgButton btnChatInfo, @NonNull OtgButton btnDetail,
      @NonNull AppCompatImageView coverImage, @NonNull StateProgressBar stateProgressBar,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView bookingCodeText, @NonNull TextView datesText,
      @NonNull TextView peopleText, @NonNull TextView personName, @NonNull TextView priceText,
      @NonNull TextView roomText, @NonNull TextView statusLabel, @NonNull TextView titleText) {
    // Each field is assigned once here and is final afterwards, so a card cannot rebind to other
    // views.
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.actionButton = actionButton;
    this.btnChatInfo = btnChatInfo;
    this.btnDetail = btnDetail;
    this.coverImage = coverImage;
    this.stateProgressBar = stateProgressBar;
    this.footerLayout = footerLayout;
    this.bookingCodeText = bookingCodeText;
    this.datesText = datesText;
    this.peopleText = peopleText;
    this.personName = personName;
    this.priceText = priceText;
    this.roomText = roomText;
    this.statusLabel = statusLabel;
    this.titleText = titleText;
  }
}
