/*
 * A deferred lookup: each invoke searches the owning BookingDetailHeaderView for the TextView with
 * a fixed id, returning null if findViewById finds none.
 */
package app.ui.bookingdetail;

import android.widget.TextView;

public final class TextViewProvider implements kotlin.jvm.functions.Function0<Object> {

    public final BookingDetailHeaderView owner;

    public TextViewProvider(BookingDetailHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        BookingDetailHeaderView view
                = this.owner;

        return (TextView) view.findViewById(2131297248);
    }
}
