/*
 * A zero-argument callback whose kind picks one of three jobs for payload. It can build a
 * full-size placeholder view from a Context, report a suggestions click for a booking ticket, or
 * look up a child of a guide view. The payload must have the type its kind casts to.
 */
package app.ui.lambda;

import Uf.D_2;

import android.content.Context;
import android.widget.FrameLayout;

import app.bookingui.BaseTicketListener;
import app.bookingui.BookingTicketActionHelper;
import app.bookingui.HostTicketListener;

import ir.cyvimex.widget.guide.GuideView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

public final class PlaceholderLambda implements hg.a_2 {
    public final int kind;

    public final Object payload;

    public PlaceholderLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PlaceholderView view = new PlaceholderView((Context) payload, null, 6);
                // -1 is MATCH_PARENT for both width and height, so the placeholder fills its
                // FrameLayout parent.
                view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                view.setFullHeight(true);
                view.updateViews();
                return view;
            }
            case 1: {
                BookingTicketActionHelper helper = (BookingTicketActionHelper) payload;
                BaseTicketListener listener = helper.delegate.owner.listener;
                HostTicketListener hostListener;
                // Only a HostTicketListener gets the event. A null listener or any other listener
                // type is ignored.
                if (listener instanceof HostTicketListener) {
                    hostListener = (HostTicketListener) listener;
                } else {
                    hostListener = null;
                }

                if (hostListener != null) {
                    hostListener.onOpenSuggestionsClicked(helper.binding.ticketView.getModel());
                }

                return D_2.a;
            }
            default: {
                GuideView guideView = (GuideView) payload;
                // Returns null when no view with that id is in the guide view's tree.
                return guideView.findViewById(2131297248);
            }
        }
    }
}
