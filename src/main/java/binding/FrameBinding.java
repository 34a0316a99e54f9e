package binding;

import android.widget.FrameLayout;

import viewbinding.ViewBinding;

/**
 * View binding whose only view is the root FrameLayout.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root) {
        this.root = root;
    }
}
