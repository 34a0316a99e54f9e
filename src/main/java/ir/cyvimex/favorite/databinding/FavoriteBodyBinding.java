/*
 * Binds an inflated swipe-to-refresh root and the list inside it; bind is the only entry point,
 * since the constructor is private.
 */
package ir.cyvimex.favorite.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgRecyclerView;

/** View binding of layout/favorite_body.xml (as the build's view binding would generate it). */
public final class FavoriteBodyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final OtgRecyclerView recyclerView;

  private FavoriteBodyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull OtgRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBodyBinding bind(@NonNull View rootView) {
    OtgRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    // A missing list fails right away with the id's resource name, so recyclerView is never null
    // once the binding is built.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    // The root is cast only after the lookup, so a layout whose root is not a SwipeRefreshLayout
    // fails here with ClassCastException.
    return new FavoriteBodyBinding((SwipeRefreshLayout) rootView, recyclerView);
  }
}
