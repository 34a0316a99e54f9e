/*
 * View binding whose only view is the OtgRecyclerView it wraps, also returned unchanged as root.
 */
package app.ui.binding;

import ir.cyvimex.widget.OtgRecyclerView;

public final class SecondaryRecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    public final OtgRecyclerView rootView;

    public SecondaryRecyclerViewBinding(OtgRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public OtgRecyclerView getRoot() {
        return rootView;
    }
}
