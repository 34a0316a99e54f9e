/*
 * View binding whose only view is the OtgButton it wraps, returned as root.
 */
package app.ui.binding;

import ir.cyvimex.widget.OtgButton;

public final class OtgButtonBinding implements androidx.viewbinding.ViewBinding {
    public final OtgButton rootView;

    public OtgButtonBinding(OtgButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public OtgButton getRoot() {
        return rootView;
    }
}
