/*
 * Gives typed access to a bare FrameLayout container. The root is the only view, so bind looks
 * nothing up and cannot fail on a missing child.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/container_for_stub.xml (as the build's view binding would generate it). */
public final class HostingBodyBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout frame;

  private HostingBodyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // frame is the root under a public name, the same object that getRoot returns.
    this.frame = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingBodyBinding bind(@NonNull View rootView) {
    return new HostingBodyBinding((FrameLayout) rootView);
  }
}
