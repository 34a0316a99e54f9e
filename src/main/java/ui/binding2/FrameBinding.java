package ui.binding2;

import android.widget.FrameLayout;

/**
 * This holds the frame as given, with no lookup or checks.
 */
public final class FrameBinding implements U2.a_2 {
    public final FrameLayout frame;
    public FrameBinding(FrameLayout frame) {
        this.frame = frame;
    }
}
