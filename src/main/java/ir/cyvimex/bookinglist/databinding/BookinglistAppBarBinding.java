/*
 * Holds the app bar layout's root, tab row and toolbar, each found once by id in bind.
 */
package ir.cyvimex.bookinglist.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import ir.cyvimex.app.R;

/** View binding of layout/bookinglist_app_bar.xml (as the build's view binding would generate it). */
public final class BookinglistAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TabLayout tabFilter;

  @NonNull
  public final Toolbar toolbar;

  private BookinglistAppBarBinding(@NonNull AppBarLayout rootView, @NonNull TabLayout tabFilter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tabFilter = tabFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookinglistAppBarBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so the exception below names the first
    // one missing: tabFilter, or toolbar once tabFilter was found.
    int id = R.id.tabFilter;
    TabLayout tabFilter = rootView.findViewById(id);
    if (tabFilter != null) {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar != null) {
        // The root is cast, not looked up. A root of another type throws ClassCastException rather
        // than the NullPointerException below.
        return new BookinglistAppBarBinding((AppBarLayout) rootView, tabFilter, toolbar);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
