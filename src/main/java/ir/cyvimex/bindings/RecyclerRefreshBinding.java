/*
 * Holds a swipe-to-refresh layout and an OtgRecyclerView. getRoot returns the refresh layout, so
 * callers reach the recycler view through its field.
 */
package ir.cyvimex.bindings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cyvimex.widget.OtgRecyclerView;

import androidx.viewbinding.ViewBinding;

public class RecyclerRefreshBinding implements ViewBinding {
  public final OtgRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  public RecyclerRefreshBinding(OtgRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return swipeRefresh;
  }
}
