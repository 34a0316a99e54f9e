/*
 * Two-mode no-argument callback chosen by kind: kind 0 runs the target as a Function0 and returns
 * Unit, and any other kind looks up an ImageView by a fixed resource id inside the target
 * BookingDetailHeaderView.
 */
package app.ui2;

import android.widget.ImageView;
import app.ui.bookingdetail.BookingDetailHeaderView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ImageViewFinder implements Function0 {
    public final int kind;
    public final Object target;

    public ImageViewFinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return (ImageView) ((BookingDetailHeaderView) this.target).findViewById(2131296730);
        }
    }
}
