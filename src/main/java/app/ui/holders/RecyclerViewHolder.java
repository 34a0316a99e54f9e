package app.ui.holders;

import ir.cyvimex.widget.OtgRecyclerView;

import U2.a_2;

/**
 * Holds one recycler view; the reference never changes after construction.
 */
public final class RecyclerViewHolder implements a_2 {
    public final OtgRecyclerView recyclerView;

    public RecyclerViewHolder(OtgRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
