/*
 * Holds the list layout's root and its EpoxyRecyclerView, found once by id in bind.
 */
package ir.cyvimex.bookinglist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ir.cyvimex.app.R;

/** View binding of layout/bookinglist_epoxy.xml (as the build's view binding would generate it). */
public final class BookinglistEpoxyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvBookingFilter;

  private BookinglistEpoxyBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView rvBookingFilter) {
    this.rootView = rootView;
    this.rvBookingFilter = rvBookingFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookinglistEpoxyBinding bind(@NonNull View rootView) {
    EpoxyRecyclerView rvBookingFilter = rootView.findViewById(R.id.rvBookingFilter);
    // A missing list fails here with a NullPointerException naming the id. Since the constructor
    // is private, a binding never holds a null list.
    if (rvBookingFilter == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rvBookingFilter)));
    }
    // The root is cast, not looked up. A root that is not a FrameLayout throws ClassCastException.
    return new BookinglistEpoxyBinding((FrameLayout) rootView, rvBookingFilter);
  }
}
