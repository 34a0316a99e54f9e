/*
 * Wraps a single OtgButton that serves as its own root view, giving it the ViewBinding type.
 */
package ui.binding2;

import ir.cyvimex.widget.OtgButton;

public final class SingleButtonBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return button; }
    public final OtgButton button;

    public SingleButtonBinding(OtgButton button) {
        this.button = button;
    }

}
