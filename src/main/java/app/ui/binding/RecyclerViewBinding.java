package app.ui.binding;

import ir.cyvimex.widget.OtgRecyclerView;

/**
 * Binding whose only view is the root OtgRecyclerView itself.
 */
public final class RecyclerViewBinding implements U2.a_2 {
    public final OtgRecyclerView rootView;

    public RecyclerViewBinding(OtgRecyclerView rootView) {
        this.rootView = rootView;
    }
}
