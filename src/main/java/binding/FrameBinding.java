/*
 * View binding that wraps a single FrameLayout, which is both its only field and its root.
 */
package binding;

import android.widget.FrameLayout;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
