package app.ui.binding;

import ir.cyvimex.widget.OtgRecyclerView;

/**
 * Binding whose only view is the root OtgRecyclerView itself.
 */
public final class SecondaryRecyclerViewBinding implements U2.a_2 {
    public final OtgRecyclerView rootView;

    public SecondaryRecyclerViewBinding(OtgRecyclerView rootView) {
        this.rootView = rootView;
    }
}
