/*
 * Wraps a single FrameLayout that serves as its own root, giving it the ViewBinding type.
 */
package ui.binding2;

import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return frame; }
    public final FrameLayout frame;
    public FrameBinding(FrameLayout frame) {
        this.frame = frame;
    }
}
