package app.ui.binding;

import ir.cyvimex.widget.OtgButton;

/**
 * Binding whose only view is the root OtgButton itself.
 */
public final class OtgButtonBinding implements U2.a_2 {
    public final OtgButton rootView;

    public OtgButtonBinding(OtgButton rootView) {
        this.rootView = rootView;
    }
}
