/*
 * Wraps a single OtgRecyclerView as a ViewBinding whose root is that same view.
 */
package app.ui.holders;

import ir.cyvimex.widget.OtgRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewHolder implements ViewBinding {
    public final OtgRecyclerView recyclerView;

    public RecyclerViewHolder(OtgRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The narrower return type spares callers a cast.
     */
    @Override
    public OtgRecyclerView getRoot() {
        return recyclerView;
    }
}
