/*
 * Binds a pull-to-refresh layout whose child list is an Epoxy RecyclerView. bind finds the list
 * once by id and keeps it beside the SwipeRefreshLayout root, so callers drive refreshing on the
 * root and content on the list.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ir.cyvimex.app.R;

/** View binding of layout/hostings_fragment.xml (as the build's view binding would generate it). */
public final class HostingListBodyBinding implements ViewBinding {
  @NonNull private final SwipeRefreshLayout rootView;
  @NonNull public final EpoxyRecyclerView list;

  private HostingListBodyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingListBodyBinding bind(@NonNull View rootView) {
    EpoxyRecyclerView list = rootView.findViewById(R.id.list);
    if (list == null) {
      // A layout without R.id.list fails here, naming that id, instead of giving a binding with a
      // null list.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.list)));
    }
    // The root must itself be the SwipeRefreshLayout, or this cast throws ClassCastException.
    return new HostingListBodyBinding((SwipeRefreshLayout) rootView, list);
  }
}
