package app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Wraps only the fragment container, which the caller passes to the constructor.
 */
public final class FragmentContainerBinding implements U2.a_2 {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(@NonNull FragmentContainerView fragmentContainer) {
    this.fragmentContainer = fragmentContainer;
  }
}
