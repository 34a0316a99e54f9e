/*
 * Chooses its work from kind. Kind 0 runs a stored hg.a_2 action, kind 1 looks up txtHeading in a
 * BookingDetailHeaderView, and any other kind looks up txtSubtitle in a HeaderView.
 */
package app.ui2;

import android.widget.TextView;

import app.ui.bookingdetail.BookingDetailHeaderView;
import app.ui.header.HeaderView;

public final class ViewLookupAction implements hg.a_2 {
    public final int kind;
    public final Object target;

    public ViewLookupAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((hg.a_2) this.target).invoke();
                return Uf.D_2.a;
            case 1:
                // findViewById returns null when no view has that id, and the cast lets null
                // through.
                return (TextView) ((BookingDetailHeaderView) this.target).findViewById(R.id.txtHeading);
            default:
                return (TextView) ((HeaderView) this.target).findViewById(R.id.txtSubtitle);
        }
    }
}
