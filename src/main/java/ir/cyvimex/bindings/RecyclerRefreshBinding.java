package ir.cyvimex.bindings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cyvimex.widget.OtgRecyclerView;

import U2.a_2;

/**
 * Holds a recycler view and its SwipeRefreshLayout, both final and set once at construction.
 */
public class RecyclerRefreshBinding implements a_2 {
  public final OtgRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  public RecyclerRefreshBinding(OtgRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
