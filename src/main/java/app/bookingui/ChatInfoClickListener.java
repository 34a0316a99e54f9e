/*
 * Click listener for a ticket card's chat-info button. It passes the card model's id and the
 * btnChatInfo button itself to the card's chatInfoClick callback, read fresh on each click.
 */
package app.bookingui;

import android.view.View;

import ir.cyvimex.widget.OtgButton;

public final class ChatInfoClickListener implements View.OnClickListener {
    public final BookingTicketCardView owner;

    public ChatInfoClickListener(BookingTicketCardView bookingTicketCardView) {
        this.owner = bookingTicketCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        BookingTicketCardView bookingTicketCardView = this.owner;
        hg.p_2 chatInfoClick = bookingTicketCardView.chatInfoClick;
        // No callback assigned means the click does nothing.
        if (chatInfoClick == null) {
            return;
        }
        Long l = bookingTicketCardView.getModel().id;
        OtgButton btnChatInfo = bookingTicketCardView.binding.btnChatInfo;
        chatInfoClick.i(l, btnChatInfo);
    }
}
