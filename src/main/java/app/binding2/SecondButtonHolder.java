package app.binding2;

import ir.cyvimex.widget.OtgButton;

/**
 * Keeps the button reference so it can be passed as a ViewBinding.
 */
public final class SecondButtonHolder implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return button; }

    public final OtgButton button;

    public SecondButtonHolder(OtgButton button) {
        this.button = button;
    }
}
