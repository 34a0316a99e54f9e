/*
 * Wraps a single OtgRecyclerView as a view binding, so the public field and getRoot return the
 * same list view.
 */
package app.ui.fragment;

import androidx.annotation.NonNull;

import ir.cyvimex.widget.OtgRecyclerView;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final OtgRecyclerView recyclerView;

  public RecyclerViewBinding(@NonNull OtgRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public OtgRecyclerView getRoot() {
    return recyclerView;
  }
}
