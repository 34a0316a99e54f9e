/*
 * Holds the views of the main activity's layout. inflate builds the layout and hands it to bind,
 * which checks that the navigation host is present and casts the root. The root frame layout
 * serves both as the root and as the container field.
 */
package ir.cyvimex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;

/** View binding of layout/activity_main.xml (as the build's view binding would generate it). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView mainNavHost;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FragmentContainerView mainNavHost) {
    this.rootView = rootView;
    this.container = container;
    this.mainNavHost = mainNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so it still gets the parent's
    // layout parameters; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    FragmentContainerView mainNavHost = rootView.findViewById(R.id.main_nav_host);
    // A missing navigation host fails here with the id's resource name, instead of later as a null
    // view.
    if (mainNavHost == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.main_nav_host)));
    }
    // container is not looked up: the root itself is cast, so the layout's root must be a
    // FrameLayout or the cast throws.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityMainBinding((FrameLayout) rootView, container, mainNavHost);
  }
}
