package app.core.ui.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Written (the binding that a build makes from {@code layout/booking_message}): the message's
 * root, icon, text and sub-text, as {@code ir.cyvimex.widget.bookingdetail.BookingMessageView}
 * binds them.
 */
public final class BookingMessageViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgMessage;
    public final TextView tvMessage;
    public final TextView tvSubMessage;

    public BookingMessageViewBinding(ConstraintLayout root, AppCompatImageView imgMessage,
            TextView tvMessage, TextView tvSubMessage) {
        this.root = root;
        this.imgMessage = imgMessage;
        this.tvMessage = tvMessage;
        this.tvSubMessage = tvSubMessage;
    }
}
