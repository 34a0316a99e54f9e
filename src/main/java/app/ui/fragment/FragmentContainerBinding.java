/*
 * Wraps a single FragmentContainerView as a view binding, so the public field and getRoot return
 * the same container object.
 */
package app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(@NonNull FragmentContainerView fragmentContainer) {
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return fragmentContainer;
  }
}
