/*
 * Holds the fragment layout's root, placeholder view and pager, each found once by id in bind.
 */
package ir.cyvimex.bookinglist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.placeholder.PlaceholderView;

/** View binding of layout/bookinglist_fragment.xml (as the build's view binding would generate it). */
public final class BookinglistFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ViewPager2 vp;

  private BookinglistFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceholderView placeholder, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookinglistFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception below names the first missing view:
    // placeholder, or vp once placeholder was found.
    int id = R.id.placeholder;
    PlaceholderView placeholder = rootView.findViewById(id);
    if (placeholder != null) {
      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp != null) {
        // Reached only when both views were found. The root itself must be a FrameLayout, or the
        // cast throws ClassCastException.
        return new BookinglistFragmentBinding((FrameLayout) rootView, placeholder, vp);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
