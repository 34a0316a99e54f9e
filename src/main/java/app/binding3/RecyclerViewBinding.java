/*
 * View binding whose root is its only reference, the OtgRecyclerView passed to the constructor; no
 * bind factory is declared.
 */
package app.binding3;

import ir.cyvimex.widget.OtgRecyclerView;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {
  @Override public android.view.View getRoot() { return recyclerView; }

  public final OtgRecyclerView recyclerView;

  public RecyclerViewBinding(OtgRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
