/*
 * Wraps a single OtgButton as a ViewBinding whose root view is the button itself.
 */
package ui.binding3;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.widget.OtgButton;

public final class OtgButtonHolder implements ViewBinding {
    @Override public android.view.View getRoot() { return button; }

    public final OtgButton button;

    public OtgButtonHolder(OtgButton button) {
        this.button = button;
    }
}
