package ui.binding3;

import viewbinding.ViewBinding;

import ir.cyvimex.widget.OtgButton;

/**
 * View binding whose only view is the button.
 */
public final class OtgButtonBinding implements ViewBinding {

    public final OtgButton button;

    public OtgButtonBinding(OtgButton button) {
        this.button = button;
    }
}
