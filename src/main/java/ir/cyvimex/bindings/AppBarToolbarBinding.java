/*
 * Holds an app bar layout and a toolbar. The app bar layout is the root view returned by getRoot,
 * and the toolbar is reached through its field.
 */
package ir.cyvimex.bindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import androidx.viewbinding.ViewBinding;

public class AppBarToolbarBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;
  public final Toolbar toolbar;

  public AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return appBarLayout;
  }
}
