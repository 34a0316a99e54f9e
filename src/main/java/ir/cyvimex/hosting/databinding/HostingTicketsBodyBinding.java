/*
 * Binds a layout whose root is a ViewPager2 and nothing else. bind only casts, so it throws
 * ClassCastException for any other root and never fails on a missing child.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of layout/hosting_tickets_body.xml (as the build's view binding would generate it). */
public final class HostingTicketsBodyBinding implements ViewBinding {
  @NonNull private final ViewPager2 rootView;

  private HostingTicketsBodyBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingTicketsBodyBinding bind(@NonNull View rootView) {
    return new HostingTicketsBodyBinding((ViewPager2) rootView);
  }
}
