/*
 * Binds the splash body layout: its frame root, the progress bar and the version view. inflate
 * builds the layout and hands it to bind, which looks each child up by id and makes the binding
 * only when both are found.
 */
package ir.cyvimex.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.splash.R;
import ir.cyvimex.widget.version.VersionView;

/** View binding of layout/splash_body.xml (as the build's view binding would generate it). */
public final class SplashBodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VersionView versionView;

  private SplashBodyBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull VersionView versionView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so the root bound is always
    // the inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBodyBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so when one fails it names the first missing view,
    // e.g. a missing version view reports versionView's resource name.
    int id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar != null) {
      id = R.id.versionView;
      VersionView versionView = rootView.findViewById(id);
      if (versionView != null) {
        // The root is cast to FrameLayout, so a layout with another root class throws
        // ClassCastException here.
        return new SplashBodyBinding((FrameLayout) rootView, progressBar, versionView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
