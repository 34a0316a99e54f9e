/*
 * Wraps one recycler view as a view binding whose root is that same view, with no lookup or
 * checks.
 */
package app.binding;

import ir.cyvimex.widget.OtgRecyclerView;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return recyclerView; }

    public final OtgRecyclerView recyclerView;

    public RecyclerViewBinding(OtgRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
