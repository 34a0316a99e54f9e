package app.binding;

import ir.cyvimex.widget.OtgRecyclerView;

/**
 * Wraps a single recycler view and has no bind method, so it is built only through the
 * constructor.
 */
public final class RecyclerViewBinding implements U2.a_2 {
    public final OtgRecyclerView recyclerView;

    public RecyclerViewBinding(OtgRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
