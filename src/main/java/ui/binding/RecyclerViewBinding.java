package ui.binding;

import ir.cyvimex.widget.OtgRecyclerView;

/**
 * The recycler view is itself the root; there are no child views to bind.
 */
public final class RecyclerViewBinding implements U2.a_2 {
  public final OtgRecyclerView rootView;

  public RecyclerViewBinding(OtgRecyclerView rootView) {
    this.rootView = rootView;
  }
}
