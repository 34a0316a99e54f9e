/*
 * Wraps an inflated app bar so callers reach its root and its toolbar through typed fields instead
 * of repeated lookups. The only way in is bind, which finds the toolbar once and hands both views
 * to the private constructor.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding of layout/appbar_with_stub.xml (as the build's view binding would generate it). */
public final class HostingAppBarBinding implements ViewBinding {
  @NonNull private final AppBarLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final Toolbar toolbar;

  private HostingAppBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    // appBar is the same object as rootView, so a change made through either affects the one bar.
    this.appBar = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingAppBarBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    // A layout without the toolbar fails here, with the missing id's resource name, rather than
    // giving a binding with a null toolbar.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    // The root must itself be an AppBarLayout, or this cast throws ClassCastException.
    return new HostingAppBarBinding((AppBarLayout) rootView, toolbar);
  }
}
