/*
 * Holds a recycler and a swipe-refresh layout. getRoot returns the recycler rather than the
 * refresh layout.
 */
package binding.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cyvimex.widget.OtgRecyclerView;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final OtgRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListBinding(OtgRecyclerView otgRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = otgRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
