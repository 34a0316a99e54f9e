/*
 * Holds the two views of the host screen's layout: a bottom navigation bar and a frame container.
 * inflate builds the layout and passes it to bind. bind looks up the bar first and then the frame,
 * and it fails with the resource name of the first id it cannot find.
 */
package ir.cyvimex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ir.cyvimex.app.R;

/** View binding of layout/host_fragment.xml (as the build's view binding would generate it). */
public final class HostFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  private HostFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so it still takes the parent's
    // layout parameters; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a view is missing it still names that view: the
    // bar when the bar is absent, otherwise the frame.
    int id = R.id.bottomNavigation;
    BottomNavigationView bottomNavigation = rootView.findViewById(id);
    if (bottomNavigation != null) {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer != null) {
        // The root is cast to LinearLayout, so the layout's root must be one.
        return new HostFragmentBinding((LinearLayout) rootView, bottomNavigation, fragmentContainer);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
