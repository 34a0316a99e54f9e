/*
 * Binds an app bar that holds a toolbar and a tab row. bind requires both children, so the private
 * constructor only ever gets views that were found.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding of layout/hosting_tab_app_bar.xml (as the build's view binding would generate it). */
public final class HostingTabAppBarBinding implements ViewBinding {
  @NonNull private final AppBarLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TabLayout tabs;

  private HostingTabAppBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingTabAppBarBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the one throw below names the first view that is missing:
    // toolbar if both are absent, tabs if only the tabs are.
    int id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar != null) {
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs != null) {
        return new HostingTabAppBarBinding((AppBarLayout) rootView, toolbar, tabs);
      }
    }
    // Reached only after a lookup has returned null; getResourceName turns the id into its name
    // for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
