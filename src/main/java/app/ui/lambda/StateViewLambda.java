/*
 * A zero-argument callback with three jobs chosen by kind. It can build a full-size progress view
 * from a Context, report a call-support click for a booking ticket, or run an optional nested
 * callback. The last two return D_2.a instead of a result.
 */
package app.ui.lambda;

import Uf.D_2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.bookingui.BaseTicketListener;
import app.bookingui.BookingTicketActionHelper;
import app.bookingui.HostTicketListener;

import ir.cyvimex.widget.ProgressView;

public final class StateViewLambda implements hg.a_2 {
    public final int kind;

    public final Object payload;

    public StateViewLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                View view = new ProgressView((Context) payload, null, 6);
                // -1 for both sizes is MATCH_PARENT, so the progress view fills a FrameLayout
                // parent.
                view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return view;
            }
            case 1: {
                BookingTicketActionHelper helper = (BookingTicketActionHelper) payload;
                BaseTicketListener listener = helper.delegate.owner.listener;
                HostTicketListener hostListener;
                // instanceof is false for null, so both a missing listener and a plain
                // BaseTicketListener are skipped.
                if (listener instanceof HostTicketListener) {
                    hostListener = (HostTicketListener) listener;
                } else {
                    hostListener = null;
                }

                if (hostListener != null) {
                    hostListener.onCallSupportClicked(helper.binding.ticketView.getModel());
                }

                return D_2.a;
            }
            default: {
                hg.a_2 action = (hg.a_2) payload;
                // A null payload is allowed here and does nothing.
                if (action != null) {
                    action.invoke();
                }
                return D_2.a;
            }
        }
    }
}
