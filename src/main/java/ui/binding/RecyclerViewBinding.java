/*
 * View binding for a layout made of a single OtgRecyclerView, which getRoot returns.
 */
package ui.binding;

import ir.cyvimex.widget.OtgRecyclerView;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return rootView; }
  public final OtgRecyclerView rootView;

  public RecyclerViewBinding(OtgRecyclerView rootView) {
    this.rootView = rootView;
  }
}
