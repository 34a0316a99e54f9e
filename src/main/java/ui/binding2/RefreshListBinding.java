/*
 * Pairs a swipe-to-refresh layout with a list. The refresh layout is the root, and the list is
 * held separately for direct access.
 */
package ui.binding2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cyvimex.widget.OtgRecyclerView;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return refresh; }
    public final SwipeRefreshLayout refresh;
    /**
     * The list comes first and the refresh layout second, the reverse of the field order below.
     */
    public RefreshListBinding(OtgRecyclerView list, SwipeRefreshLayout refresh) {
        this.list = list;
        this.refresh = refresh;
    }

    public final OtgRecyclerView list;
}
